/*
 * Caches a banner row's indicator, flipper, horizontal list and its StringListAdapter, all set
 * when the row is inflated.
 */
package com.zenvelia.android.adapter;

import android.support.v7.widget.RecyclerView;

import com.zenvelia.android.widget.CustomViewflipper;
import com.zenvelia.android.widget.ViewPagerChangeView;

final class BannerHolder {
	ViewPagerChangeView indicator;
	
	CustomViewflipper flipper;
	
	RecyclerView list;
	
	StringListAdapter adapter;
	
	private final BannerAdapter owner;

	BannerHolder(BannerAdapter owner){
		this.owner = owner;
	}
}
