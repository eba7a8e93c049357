/*
 * Caches the child views of one large recommendation card, including the favourite area, its icon
 * and the bottom divider, so RecommendAdapter can rebind a recycled row.
 */
package com.zenvelia.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class RecommendHolder {
	final RecommendAdapter adapter;
	
	ImageView picView;
	ImageView favIcon;
	View favArea;
	View typeBackground;
	TextView titleText;
	TextView favNumText;
	TextView themeText;
	View divider;
	
	RecommendHolder(RecommendAdapter adapter) {
		this.adapter = adapter;
	}
}
