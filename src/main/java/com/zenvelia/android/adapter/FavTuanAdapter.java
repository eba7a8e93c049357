/*
 * Binds favorite deals to list rows with a picture, title, price and a second amount shown through
 * the yuan format. On its first bind, getView parses each item's JSON into a HomeDealResponse and
 * stores it on the item and back in the data source. Later binds skip the parse. Tapping the
 * favorite button passes the row position to the listener set through setListener, if there is
 * one.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.library.adapter.BaseAbsAdapter;
import com.bratetra.library.utils.GsonUtils;
import com.zenvelia.android.R;
import com.zenvelia.android.listener.OnTriggerListener;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.android.model.HomeDealResponse;
import com.vendor.library.utils.imageloader.core.DisplayImageOptions;
import com.vendor.library.utils.imageloader.core.ImageLoader;

public class FavTuanAdapter extends BaseAbsAdapter<FavoriteInfo> {

	/**
	 * Stays null until setListener is called; taps are ignored while it is null.
	 */
	private OnTriggerListener listener;

	public void setListener(OnTriggerListener l) {
		listener = l;
	}

	public FavTuanAdapter(Context context) {
		super(context);
	}

	/**
	 * One placeholder drawable covers loading, failure and an empty picture URI for all rows.
	 */
	private DisplayImageOptions mDisplayImageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.fav_default_ic).showImageOnFail(R.drawable.fav_default_ic).showImageOnLoading(R.drawable.fav_default_ic).build();

	/**
	 * Cached in each row's tag so recycled rows skip the view lookups.
	 */
	private class ViewHolder {
		private ImageView mLogoImage;
		private TextView mDescriptionTv;
		private TextView mPriceTv;
		private TextView mPriceExpensiveTv;
		private ImageButton mFavImage;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// Inflated without a parent when there is nothing to recycle; a recycled row returns its
		// holder from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.me_fav_tuan_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mLogoImage = (ImageView) convertView.findViewById(R.id.logo_iv);
			viewHolder.mDescriptionTv = (TextView) convertView.findViewById(R.id.description_tv);
			viewHolder.mPriceTv = (TextView) convertView.findViewById(R.id.price_tv);
			viewHolder.mPriceExpensiveTv = (TextView) convertView.findViewById(R.id.price_expensive_tv);
			viewHolder.mFavImage = (ImageButton) convertView.findViewById(R.id.fav_image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		FavoriteInfo mResponse = mDataSource.get(position);
		// The deal JSON is parsed only when no parsed deal is cached on the item.
		if (mResponse.mItemResponse == null) {
			mResponse.mItemResponse = GsonUtils.parse(mResponse.item_json, HomeDealResponse.class);
			mDataSource.set(position, mResponse);
		}
		ImageLoader.getInstance().displayImage(mResponse.mItemResponse.pic, viewHolder.mLogoImage, mDisplayImageOptions);
		viewHolder.mDescriptionTv.setText(mResponse.mItemResponse.title);
		viewHolder.mPriceTv.setText(mResponse.mItemResponse.price);
		// The item's value fills the yuan format, next to the plain price above.
		viewHolder.mPriceExpensiveTv.setText(String.format(mContext.getString(R.string.format_yuan), mResponse.mItemResponse.value));
		// Set again on each bind so a recycled row reports its current position, not an earlier
		// one.
		viewHolder.mFavImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onTrigger(position);
				}
			}
		});
		return convertView;
	}
}
