/*
 * Caches the buy button, price and value texts, source text, circle and divider of one source row,
 * so SourceAdapter can rebind it.
 */
package com.zenvelia.android.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvelia.android.widget.CircleLayout;

final class SourceHolder {
	
	final SourceAdapter adapter;
	
	Button buyButton;
	TextView titleText;
	TextView priceText;
	TextView sourceText;
	CircleLayout circle;
	View divider;
	
	SourceHolder(SourceAdapter adapter) {
		this.adapter = adapter;
	}
	
}
