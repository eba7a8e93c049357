/*
 * Opens ShopDetailActivity for the bound venue's id when its row is tapped. It casts the adapter's
 * context to Activity, so the adapter must be built from an Activity.
 */
package com.zenvelia.android.adapter;

import android.app.Activity;
import android.view.View;

import com.zenvelia.android.activity.ShopDetailActivity;
import com.zenvelia.android.model.RecommendVenue;

final class VenueClickListener implements View.OnClickListener {
	
	final VenueAdapter adapter;
	final RecommendVenue venue;

	VenueClickListener(VenueAdapter adapter, RecommendVenue venue) {
		this.adapter = adapter;
		this.venue = venue;
	}
	
	@Override
	public final void onClick(View v) {
		ShopDetailActivity.start((Activity) adapter.context, venue.id);
	}
	
}
