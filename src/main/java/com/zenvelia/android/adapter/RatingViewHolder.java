/*
 * Caches the title, subtitle, rating bar and count views of one RatingAdapter row; it is built
 * through the constructor whose byte argument is ignored.
 */
package com.zenvelia.android.adapter;

import android.widget.TextView;

import com.zenvelia.android.widget.CustomRatingBar;

final class RatingViewHolder {
	TextView        titleView;
	TextView        subtitleView;
	CustomRatingBar ratingBar;
	TextView        countView;
	final RatingAdapter adapter;

	private RatingViewHolder(final RatingAdapter adapter) {
		this.adapter = adapter;
	}

	RatingViewHolder(final RatingAdapter adapter, final byte unused) {
		this(adapter);
	}
}
