/*
 * Caches a button, a container view and a title text for a SourceAdapter2 row, with a reference to
 * that adapter.
 */
package com.zenvelia.android.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class ItemHolder {
	Button button;
	
	View container;
	
	TextView title;
	
	private final SourceAdapter2 owner;

	ItemHolder(SourceAdapter2 owner){
		this.owner = owner;
	}
	
}
