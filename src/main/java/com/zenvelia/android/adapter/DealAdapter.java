/*
 * Binds favourite deal rows from FavoriteInfo items. Each item's item_json is parsed into a
 * FavItemDbBean once and kept on the item; its picture, title, prices and expiry badge are then
 * shown. The menu button reports the row index to the IndexListener through DealClickListener.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvelia.android.R;
import com.zenvelia.android.auth.PageHelper;
import com.zenvelia.android.listener.IndexListener;
import com.zenvelia.android.model.FavItemDbBean;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.library.adapter.BaseListAdapter;
import com.zenvelia.library.utils.JsonUtils;

public final class DealAdapter extends BaseListAdapter<FavoriteInfo> {

	/**
	 * Read by DealClickListener at tap time; null makes menu taps do nothing.
	 */
	IndexListener listener;
	
	private DisplayImageOptions imageOptions;
	
	public void setListener(IndexListener listener) {
		this.listener = listener;
	}

	public DealAdapter(Context context) {
		super(context);
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ico_noimage_poi).showImageForEmptyUri(R.drawable.ico_noimage_poi).showImageOnFail(R.drawable.ico_noimage_poi).build();
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		DealHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_favorite_deal,null);
			holder = new DealHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.deal_name);
			holder.priceMax = (TextView) convertView.findViewById(R.id.price);
			holder.priceMin = (TextView) convertView.findViewById(R.id.orig_price);
			holder.actionButton = (ImageButton) convertView.findViewById(R.id.menu_btn);
			holder.endBadge = (ImageView) convertView.findViewById(R.id.expireBadge);
			convertView.setTag(holder);
		}else{
			holder = (DealHolder) convertView.getTag();
		}
		
		FavoriteInfo favoriteInfo = items.get(position);
		// Parses only on the first bind; later binds reuse mItemResponse, and set stores the same
		// object back at its index.
		if(favoriteInfo.mItemResponse == null){
			favoriteInfo.mItemResponse = JsonUtils.fromJson(favoriteInfo.item_json, FavItemDbBean.class);
			items.set(position, favoriteInfo);
		}
		
		ImageLoader.getInstance().displayImage(favoriteInfo.mItemResponse.url, holder.image, imageOptions);
		holder.title.setText(favoriteInfo.mItemResponse.title);
		holder.priceMax.setText(favoriteInfo.mItemResponse.price_max);
		// price_max is shown as is, while price_min is inserted into the price_format resource
		// string.
		holder.priceMin.setText(String.format(context.getString(R.string.price_format), favoriteInfo.mItemResponse.price_min));
		// The badge shows when PageHelper.isExpired returns true for end_time. It is set both
		// ways, so a recycled row does not keep a stale badge.
		holder.endBadge.setVisibility(PageHelper.isExpired(favoriteInfo.mItemResponse.end_time) ? View.VISIBLE : View.GONE);
		// The listener captures the index at bind time, so a tap reports the row this view last
		// showed.
		holder.actionButton.setOnClickListener(new DealClickListener(this, position));
		
		return convertView;
	}
}
