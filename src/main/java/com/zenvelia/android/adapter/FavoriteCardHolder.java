/*
 * Caches a favourite card's menu button, picture, title, score and consumption views for reuse
 * when the card is recycled.
 */
package com.zenvelia.android.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class FavoriteCardHolder {
	ImageButton menuButton;
	
	ImageView image;
	
	TextView title;
	
	TextView score;
	
	TextView consumption;
	
	private final FavoriteCardAdapter owner;

	FavoriteCardHolder(FavoriteCardAdapter owner){
		this.owner = owner;
	}
	
	
}
