package com.zenvelia.android.adapter;

import android.support.v7.widget.bb;
import android.view.View;
import android.widget.TextView;

/**
 * Holds the title and footer views found once at creation.
 */
final class FooterViewHolder extends bb {

	TextView titleView;
	View footer;

	public FooterViewHolder(View itemView) {
		super(itemView);
	}
	
}
