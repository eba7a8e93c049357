/*
 * Caches a travel icon row's image view for reuse when the row is recycled.
 */
package com.zenvelia.android.adapter;

import android.widget.ImageView;

final class IconHolder {
	
	ImageView icon;
	
	private final IconAdapter owner;
	
	IconHolder(IconAdapter owner){
		this.owner = owner;
	}
	
}
