/*
 * Caches every child view of one venue row, including the tap area and the reason container, so
 * VenueAdapter can rebind a recycled row without looking views up again.
 */
package com.zenvelia.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.widget.CustomRatingBar;

final class VenueHolder {
	final VenueAdapter adapter;
	
	ImageView divider;
	ImageView picView;
	TextView nameText;
	CustomRatingBar ratingBar;
	TextView priceText;
	TextView telText;
	TextView addressText;
	TextView reasonText;
	View clickArea;
	View reasonContainer;
	
	VenueHolder(VenueAdapter adapter) {
		this.adapter = adapter;
	}
}
