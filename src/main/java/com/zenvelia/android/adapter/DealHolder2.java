/*
 * Caches the four child views of one deal row, so DealAdapter2 can rebind a recycled row without
 * looking them up again.
 */
package com.zenvelia.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class DealHolder2 {
	
	final DealAdapter2 adapter;
	
	ImageView picView;
	TextView titleText;
	TextView priceText;
	TextView valueText;
	
	DealHolder2(DealAdapter2 adapter) {
		this.adapter = adapter;
	}
}
