/*
 * Caches a deal row's picture, title, two price labels, menu button and expiry badge for reuse on
 * recycle.
 */
package com.zenvelia.android.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class DealHolder {
	ImageView image;
	
	TextView title;
	
	TextView priceMax;
	
	TextView priceMin;
	
	ImageButton actionButton;
	
	ImageView endBadge;
	
	private final DealAdapter owner;

	DealHolder(DealAdapter owner){
		this.owner = owner;
	}
	
	
}
