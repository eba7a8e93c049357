/*
 * Keeps a text view together with the AreaAdapter2 it was created for.
 */
package com.zenvelia.android.adapter;

import android.widget.TextView;

final class TextHolder {

	final AreaAdapter2 adapter;
	
	TextView textView;
	
	TextHolder(AreaAdapter2 adapter) {
		this.adapter = adapter;
	}
	
}
