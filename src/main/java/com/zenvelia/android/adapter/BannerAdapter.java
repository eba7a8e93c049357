/*
 * Builds the banner row: a horizontal RecyclerView backed by a StringListAdapter, and a
 * CustomViewflipper with a page indicator. Both are filled from DefaultData placeholders on each
 * bind, and flipper page changes update the indicator through BannerPageListener. The row's
 * content depends neither on its position nor on the adapter's items.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelia.android.R;
import com.zenvelia.android.auth.DefaultData;
import com.zenvelia.android.state.StateHolder;
import com.zenvelia.android.widget.CustomViewflipper;
import com.zenvelia.android.widget.ViewPagerChangeView;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class BannerAdapter extends BaseListAdapter<StateHolder> {
	
	/**
	 * 0 hides flipper_content and 1 hides banner_layout; it is read only when a row is first
	 * inflated, so it must be set before the list asks for views.
	 */
	private int mode = 0;
	
	public void setMode(int mode) {
		this.mode = mode;
	}

	public BannerAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BannerHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.layout_banner, null);
			holder = new BannerHolder(this);
			holder.indicator = (ViewPagerChangeView) convertView.findViewById(R.id.xViewPagerChangeView);
			holder.list = (RecyclerView) convertView.findViewById(R.id.hListView);
			LinearLayoutManager manager = new LinearLayoutManager(context);
			// horizontal orientation
			manager.setOrientation(0);
			holder.list.setLayoutManager(manager);
			holder.adapter = new StringListAdapter(context);
			holder.list.setAdapter(holder.adapter);
			holder.flipper = (CustomViewflipper) convertView.findViewById(R.id.flipper);
			holder.flipper.setViews(createIndicatorView(),createIndicatorView());
			switch (mode) {
			case 0:
				convertView.findViewById(R.id.flipper_content).setVisibility(View.GONE);
				break;
				
			case 1:
				convertView.findViewById(R.id.banner_layout).setVisibility(View.GONE);
				break;

			default:
				break;
			}
			convertView.setTag(holder);
		}else{
			holder = (BannerHolder) convertView.getTag();
		}
		holder.adapter.setItems(DefaultData.createPlaceholders());
		holder.flipper.setItems(DefaultData.createPlaceholders());
		holder.flipper.reset();
		ViewPagerChangeView indicator = holder.indicator;
		// A new listener on each bind ties the flipper to the indicator of the view being bound.
		holder.flipper.setOnPageChangeListener(new BannerPageListener(this, indicator));
		// The page count is the size of a fresh placeholder list, the same source the flipper's
		// items come from.
		holder.indicator.setPageCount(DefaultData.createPlaceholders().size());
		
		return convertView;
	}
	
	/**
	 * Inflates a new indicator view, without a parent, on each call, so each of the flipper's two
	 * slots gets its own view.
	 */
	private View createIndicatorView(){
		View view = inflater.inflate(R.layout.layout_banner_indicator, null);
		return view;
	}
	
}
