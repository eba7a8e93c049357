/*
 * Renders nearby items as rows with a photo, name, rating, price, distance, a horizontal gallery
 * of service icons and a favorite button. Each bind reuses the cached holder, refills the
 * gallery's own IconAdapter, loads the photo through ImageLoader, and picks the favorite icon by
 * asking App whether the item is stored for the current city value. Taps on the favorite button
 * reach the ItemActionListener with the row position through NearbyClickListener. For distance,
 * 0.5 shows as 500.0 with the meter format, 2.5 shows as 2.5 with the kilometer format, and 150
 * shows as empty text.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.listener.ItemActionListener;
import com.zenvelia.android.model.NearbyResponse;
import com.zenvelia.android.widget.CustomRatingBar;
import com.zenvelia.android.widget.HorizontalListView;
import com.zenvelia.library.adapter.BaseListAdapter;
import com.zenvelia.library.utils.CollectionUtils;

import java.util.ArrayList;

public final class NearbyAdapter extends BaseListAdapter<NearbyResponse> {
	ItemActionListener listener;
	/**
	 * The brick image stands in while loading, for an empty URI and on failure; RGB_565 uses two
	 * bytes per pixel instead of four.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.mipmap.brick)
			.showImageForEmptyUri(R.mipmap.brick)
			.showImageOnFail(R.mipmap.brick)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
	/**
	 * Starts as the stored user id; when it is empty, every row shows the not-favorite icon.
	 */
	private String city     = AppPrefs.getInstance().getUserId();

	public NearbyAdapter(final Context context) {
		super(context);
	}

	/**
	 * 设置用于查询收藏状态的标识
	 *
	 * @param city 设置的标识
	 */
	public final void setCity(String city) {
		this.city = city;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final NearbyResponse userStore = items.get(position);
		final NearbyViewHolder holder;
		View view;
		if (convertView == null) {
			holder = new NearbyViewHolder(this, (byte) 0);
			// 创建holder
			view = inflater.inflate(R.layout.product_info_layout, parent, false);
			holder.distanceView = (TextView) view.findViewById(R.id.store_rating_desc_text);
			holder.nameView = (TextView) view.findViewById(R.id.browser_title);
			holder.ratingBar = (CustomRatingBar) view.findViewById(R.id.store_rating_bar);
			holder.galleryView = (HorizontalListView) view.findViewById(R.id.user_store_gallery);
			holder.priceView = (TextView) view.findViewById(R.id.item_rest_text);
			// Each recycled row owns one gallery adapter, so binding only swaps its items instead
			// of creating a new adapter.
			holder.galleryAdapter = new IconAdapter(context);
			holder.galleryView.bindAdapter(holder.galleryAdapter);
			holder.divider = view.findViewById(R.id.touch_area_view);
			holder.photoView = (ImageView) view.findViewById(R.id.product_photo_view);
			holder.favoriteButton = (ImageButton) view.findViewById(R.id.item_favorite_button);
			view.setTag(holder);
		}
		else {
			view = convertView;
			holder = (NearbyViewHolder) view.getTag();
		}
		// A non-empty mServiceList is used ahead of getServiceList; a flagged item gets an empty
		// list so a recycled row drops the old icons.
		if (!userStore.isServiceEmpty) {
			//设置服务图标
			holder.galleryAdapter.setItems(CollectionUtils.isEmpty(userStore.mServiceList) ?
					userStore.getServiceList() :
					userStore.mServiceList);
		}
		else {
			holder.galleryAdapter.setItems(new ArrayList<>());
		}
		//最后一项隐藏分割线
		holder.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
		// Created on every bind so that the click reports the position this view shows now, not
		// the one it was first inflated for.
		final NearbyClickListener onClickListener = new NearbyClickListener(this, position);
		holder.favoriteButton.setOnClickListener(onClickListener);
		holder.priceView.setText(String.format(getString2(R.string.store_selling_desc), userStore.price));
		ImageLoader.getInstance().displayImage(userStore.pic, holder.photoView, imageOptions);

		//根据收藏状态设置按钮背景
		if (!TextUtils.isEmpty(city)) {
			if (App.getInstance().containsItem(city, userStore.id, 3)) {
				holder.favoriteButton.setBackgroundResource(R.mipmap.ic_favorite_true);
			}
			else {
				holder.favoriteButton.setBackgroundResource(R.mipmap.ic_favorite_false);
			}
		}
		else {
			holder.favoriteButton.setBackgroundResource(R.mipmap.ic_favorite_false);
		}
		//评分星并设置信息
		holder.ratingBar.setRating(userStore.score);
		holder.nameView.setText(userStore.name);
		//设置距离，超过 100 时不显示
		holder.distanceView.setText(userStore.distance > 100.0F ? "" : String.format(userStore.distance < 1.0F ?
				context.getString(R.string.restaurant_merged_format_with_m) :
				context.getString(R.string.restaurant_merged_format_with_km), userStore.distance < 1.0F ?
				String.valueOf(1000.0F * userStore.distance) :
				String.valueOf(userStore.distance)));
		return view;
	}

	/**
	 * 设置监听器
	 *
	 * @param listener the {@link ItemActionListener} listener
	 */
	public final void setListener(final ItemActionListener listener) {
		// NearbyClickListener reads this at click time, so it can be set before or after rows are
		// bound.
		this.listener = listener;
	}
}
