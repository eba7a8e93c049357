/*
 * Caches one area row's views and its SubAreaAdapter; they are set once when the row is inflated
 * and reused each time the row is recycled.
 */
package com.zenvelia.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.widget.GridViewEx;

final class AreaHolder {
	ImageView image;
	
	ImageView banner;
	
	GridViewEx grid;
	
	TextView name;
	
	SubAreaAdapter subAdapter;
	
	View divider;
	
	private final AreaAdapter owner;

	AreaHolder(AreaAdapter owner){
		this.owner = owner;
	}
	
}
