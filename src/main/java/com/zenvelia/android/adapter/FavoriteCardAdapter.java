/*
 * Binds favourite place cards from FavoriteInfo items. item_json is parsed once into a
 * FavItemDbBean kept on the item, and then the title, score, average consumption and picture are
 * shown. The menu button reports the row index to the IndexListener through
 * FavoriteCardClickListener.
 */
package com.zenvelia.android.adapter;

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

public final class FavoriteCardAdapter extends BaseListAdapter<FavoriteInfo> {
	
	private DisplayImageOptions imageOptions;
	
	/**
	 * Read by FavoriteCardClickListener at tap time; null makes menu taps do nothing.
	 */
	IndexListener listener;

	public FavoriteCardAdapter(Context context) {
		super(context);
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ico_noimage_poi).showImageForEmptyUri(R.drawable.ico_noimage_poi).showImageOnFail(R.drawable.ico_noimage_poi).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavoriteCardHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_favorite_card, null);
			holder = new FavoriteCardHolder(this);
			holder.menuButton = (ImageButton) convertView.findViewById(R.id.menu_btn);
			holder.image = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.poi_name);
			holder.score = (TextView) convertView.findViewById(R.id.score);
			holder.consumption = (TextView) convertView.findViewById(R.id.price);
			convertView.setTag(holder);
		}else{
			holder = (FavoriteCardHolder) convertView.getTag();
		}
		FavoriteInfo favoriteInfo = items.get(position);
		// Parses lazily on the first bind; the cached bean is reused later, and set writes back
		// the same object.
		if(favoriteInfo.mItemResponse == null){
			favoriteInfo.mItemResponse = JsonUtils.fromJson(favoriteInfo.item_json, FavItemDbBean.class);
			items.set(position, favoriteInfo);
		}
		
		holder.title.setText(favoriteInfo.mItemResponse.title);
		holder.score.setText(String.valueOf(favoriteInfo.mItemResponse.score));
		// The average consumption is inserted into the consumption resource string obtained
		// through getString2.
		holder.consumption.setText(String.format(getString2(R.string.consumption), favoriteInfo.mItemResponse.averageConsumption));
		ImageLoader.getInstance().displayImage(favoriteInfo.mItemResponse.url, holder.image, imageOptions);
		
		// A new listener on each bind captures the current index, so a recycled card reports the
		// row it now shows.
		holder.menuButton.setOnClickListener(new FavoriteCardClickListener(this, position));
		
		return convertView;
	}

	/**
	 * The listener is read when the menu is tapped, so it may be set after binding.
	 */
	public void setListener(IndexListener listener){
		this.listener = listener;
	}
}
