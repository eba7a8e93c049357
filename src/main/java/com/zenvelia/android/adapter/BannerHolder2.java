/*
 * Holds the views of one HomeAdapter banner row, so a recycled row can be rebound without looking
 * them up again.
 */
package com.zenvelia.android.adapter;

import android.support.v7.widget.RecyclerView;

import com.zenvelia.android.widget.CustomViewflipper;

final class BannerHolder2 {
	final HomeAdapter adapter;
	RecyclerView recyclerView;
	StringListAdapter bannerAdapter;
	
	CustomViewflipper flipper;
	
	BannerHolder2(HomeAdapter adapter) {
		this.adapter = adapter;
	}
}
