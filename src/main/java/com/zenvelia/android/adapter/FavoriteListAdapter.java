/*
 * Binds mixed favourite rows from FavoriteInfo items. item_json is parsed once into a
 * FavItemDbBean kept on the item; the picture, title, theme and post time are then shown, and the
 * row background is chosen by type. The menu button reports the row index to the IndexListener
 * through FavoriteClickListener.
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
import com.zenvelia.android.listener.IndexListener;
import com.zenvelia.android.model.FavItemDbBean;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.library.adapter.BaseListAdapter;
import com.zenvelia.library.utils.JsonUtils;

public final class FavoriteListAdapter extends BaseListAdapter<FavoriteInfo> {
	
	private DisplayImageOptions imageOptions;
	
	/**
	 * Read by FavoriteClickListener at tap time; null makes taps do nothing.
	 */
	IndexListener listener;

	public FavoriteListAdapter(Context context) {
		super(context);
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ico_noimage).showImageForEmptyUri(R.drawable.ico_noimage).showImageOnFail(R.drawable.ico_noimage).build();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavoriteHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_favorite, null);
			holder = new FavoriteHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.icon);
			holder.name = (TextView) convertView.findViewById(R.id.title);
			holder.menuButton = (ImageButton) convertView.findViewById(R.id.menu_btn);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.background = convertView.findViewById(R.id.fav_bg);
			holder.theme = (TextView) convertView.findViewById(R.id.theme);
			convertView.setTag(holder);
		}else{
			holder = (FavoriteHolder) convertView.getTag();
		}
		FavoriteInfo favoriteInfo = items.get(position);
		// Parses only on the first bind; set stores the same object back at its index.
		if(favoriteInfo.mItemResponse == null){
			favoriteInfo.mItemResponse = JsonUtils.fromJson(favoriteInfo.item_json, FavItemDbBean.class);
			items.set(position, favoriteInfo);
		}
		
		ImageLoader.getInstance().displayImage(favoriteInfo.mItemResponse.url, holder.image, imageOptions);
		holder.name.setText(favoriteInfo.mItemResponse.title);
		holder.theme.setText(favoriteInfo.mItemResponse.theme);
		// Type 1 picks bg_deal, 2 picks bg_poi and 3 picks bg_hotel. Any other type leaves the
		// background unchanged, which on a recycled view is whatever the previous row set.
		switch (favoriteInfo.mItemResponse.type) {
		case 1:
			holder.background.setBackgroundResource(R.drawable.bg_deal);
			break;
		case 2:
			holder.background.setBackgroundResource(R.drawable.bg_poi);
			break;
		case 3:
			holder.background.setBackgroundResource(R.drawable.bg_hotel);
			break;

		default:
			break;
		}
		holder.time.setText(favoriteInfo.mItemResponse.posttime);
		// The index is captured now, so a tap reports the row this view currently shows.
		holder.menuButton.setOnClickListener(new FavoriteClickListener(this, position));
		
		return convertView;
	}
	
	/**
	 * May be called before or after binding, since the listener is read at tap time.
	 */
	public void setListener(IndexListener listener){
		this.listener = listener;
	}

}
