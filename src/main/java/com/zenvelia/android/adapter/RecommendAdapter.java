/*
 * Binds RecommendResponse items into three row kinds chosen by holderType. Type 0 is a large
 * recommendation card, type 1 a time header that is the pinned type, and type 2 a small row
 * inflated with no data bound. A user id read from AppPrefs at construction, and replaceable
 * through setToken, decides whether a card shows the favourite-on icon. Taps on a card's favourite
 * area reach the listener set by setListener through RecommendClickListener.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.listener.ItemClickListener;
import com.zenvelia.android.model.RecommendResponse;
import com.zenvelia.android.widget.refresh.PinnedSectionAdapter;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class RecommendAdapter extends BaseListAdapter<RecommendResponse> implements PinnedSectionAdapter {

	/**
	 * RGB_565 bitmaps take two bytes per pixel instead of four, which halves the memory used by
	 * the large card pictures.
	 */
	private DisplayImageOptions imageOptions;
	{
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.mipmap.default_recommend_large);
		builder.showImageForEmptyUri(R.mipmap.default_recommend_large);
		builder.showImageOnFail(R.mipmap.default_recommend_large);
		builder.bitmapConfig(Bitmap.Config.RGB_565);
		imageOptions = builder.build();
	}

	/**
	 * When this is null or empty there is no user, so every card shows the favourite-off icon.
	 */
	private String token;
	
	/**
	 * Package-private so RecommendClickListener can read it at tap time. While it is null, taps do
	 * nothing.
	 */
	ItemClickListener listener;
	
	public RecommendAdapter(Context context) {
		super(context);
		token = AppPrefs.getInstance().getUserId();
	}
	
	public final void setToken(String token) {
		this.token = token;
	}

	@Override
	public final int getViewTypeCount() {
		return 3;
	}

	@Override
	public final int getItemViewType(int position) {
		return items.get(position).holderType;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		View view = convertView;
		final RecommendResponse item = items.get(position);
		switch (type) {
		case 0 : 
			RecommendHolder recommendHolder;
			if (convertView == null) {
				recommendHolder = new RecommendHolder(this);
				view = inflater.inflate(R.layout.layout_item_recommend_large, null);
				recommendHolder.typeBackground = view.findViewById(R.id.typeBackground);
				recommendHolder.picView = (ImageView) view.findViewById(R.id.banner_img);
				
				recommendHolder.favArea = view.findViewById(R.id.favIconArea);
				recommendHolder.favIcon = (ImageView) view.findViewById(R.id.favIcon);
				recommendHolder.themeText = (TextView) view.findViewById(R.id.theme);
				recommendHolder.titleText = (TextView) view.findViewById(R.id.title);
				recommendHolder.favNumText = (TextView) view.findViewById(R.id.favNum);
				recommendHolder.divider = view.findViewById(R.id.divider);
				view.setTag(recommendHolder);
			} else {
				view = convertView;
				recommendHolder = (RecommendHolder) view.getTag();
			}
			// A new listener is attached on every bind, because a recycled row may now show a
			// different position.
			recommendHolder.favArea.setOnClickListener(new RecommendClickListener(this, position, recommendHolder.favIcon));
			// A type other than 1, 2 or 3 leaves whatever background the view had from its last
			// binding.
			switch (item.type) {
			case 1:
				recommendHolder.typeBackground.setBackgroundResource(R.mipmap.background_movie);
				break;
			case 2:
				recommendHolder.typeBackground.setBackgroundResource(R.mipmap.background_drama);
				break;
			case 3:
				recommendHolder.typeBackground.setBackgroundResource(R.mipmap.background_information);
				break;
			}
			// Passes the user id, the item id and the fixed value 4 to App.containsItem. A true
			// result marks the card as favourited.
			if (!TextUtils.isEmpty(token) && App.getInstance().containsItem(token, item.id, 4)) {
				recommendHolder.favIcon.setBackgroundResource(R.mipmap.icon_recommend_fav_on);
				// a favourited item shows at least one favourite
				if (item.favnum == 0) {
					// This raises the count on the shared item itself, so the raised count is
					// still there on later binds.
					item.favnum++;
				}
			} else {
				recommendHolder.favIcon.setBackgroundResource(R.mipmap.icon_recommend_fav_off);
			}
			// The card hides its bottom divider when the next row is a small (type 2) row. The
			// bounds check means the last card always shows its divider.
			if (position + 1 < items.size() && items.get(position + 1).holderType == 2) {
				recommendHolder.divider.setVisibility(View.GONE);
			} else {
				recommendHolder.divider.setVisibility(View.VISIBLE);
			}
			recommendHolder.titleText.setText(item.title);
			recommendHolder.themeText.setText(item.theme);
			recommendHolder.favNumText.setText(String.valueOf(item.favnum));
			ImageLoader.getInstance().displayImage(item.pic, recommendHolder.picView, imageOptions);
			break;
		case 1 : 
			TimeHolder timeHolder;
			if (convertView == null) {
				timeHolder = new TimeHolder(this);
				view = inflater.inflate(R.layout.layout_item_banner_time, null);
				timeHolder.timeText = (TextView) view.findViewById(R.id.time);
				view.setTag(timeHolder);
			} else {
				view = convertView;
				timeHolder = (TimeHolder) view.getTag();
			}
			timeHolder.timeText.setText(item.posttime);
			break;
			
		// Small rows are inflated once and shown as they are, with no item data written into them
		// here.
		case 2 : 
			if (convertView == null) {
				view = inflater.inflate(R.layout.layout_item_recommend_small, null);
			} else {
				view = convertView;
			}
			break;
		}
		return view;
	}
	
	public final void setListener(ItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final boolean isItemPinned(int viewType) {
		// Time rows (type 1) are the pinned sections.
		return viewType == 1;
	}
	
}
