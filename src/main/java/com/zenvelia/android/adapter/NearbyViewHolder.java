/*
 * Caches the views of one NearbyAdapter row, plus the IconAdapter bound to its gallery, so a
 * recycled row keeps its gallery adapter and only refills it. It is built through the constructor
 * whose byte argument is ignored.
 */
package com.zenvelia.android.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.widget.CustomRatingBar;
import com.zenvelia.android.widget.HorizontalListView;

final class NearbyViewHolder {
	HorizontalListView galleryView;
	TextView       distanceView;
	TextView       nameView;
	CustomRatingBar ratingBar;
	IconAdapter        galleryAdapter;
	View       divider;
	TextView       priceView;
	ImageView  photoView;
	ImageButton favoriteButton;
	final NearbyAdapter adapter;

	private NearbyViewHolder(final NearbyAdapter adapter) {
		this.adapter = adapter;
	}

	NearbyViewHolder(final NearbyAdapter adapter, final byte unused) {
		this(adapter);
	}
}
