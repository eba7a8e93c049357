/*
 * Holds a row's title and footer views, which FooterAdapter assigns after construction rather than
 * here.
 */
package com.zenvelia.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

final class FooterViewHolder extends RecyclerView.ViewHolder {

	TextView titleView;
	View footer;

	public FooterViewHolder(View itemView) {
		super(itemView);
	}
	
}
