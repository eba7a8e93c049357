/*
 * Caches a sub-area cell's name text and its clickable content view.
 */
package com.zenvelia.android.adapter;

import android.view.View;
import android.widget.TextView;

final class SubAreaHolder {
	TextView name;
	
	View view;
	
	private final AreaAdapter owner;

	SubAreaHolder(AreaAdapter owner){
		this.owner = owner;
	}
	
}
