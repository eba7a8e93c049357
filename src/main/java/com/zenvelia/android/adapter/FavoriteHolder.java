/*
 * Caches a favourite row's picture, title, menu button, time, typed background and theme views,
 * set once on inflate.
 */
package com.zenvelia.android.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class FavoriteHolder {
	ImageView image;
	
	TextView name;
	
	ImageButton menuButton;
	
	TextView time;
	
	View background;
	
	TextView theme;
	
	private final FavoriteListAdapter owner;

	FavoriteHolder(FavoriteListAdapter owner){
		this.owner = owner;
	}
	
	
}
