/*
 * Binds favorite entries to list rows that show an event's picture, title, time range and address.
 * Each favorite holds raw item JSON. On its first bind, getView parses that JSON into an
 * EventResponse and stores it on the item and back in the data source, so later binds reuse it.
 * Tapping a row's favorite button reports the row position to the listener given through
 * setListener. If no listener is set, the tap does nothing.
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
import com.zenvelia.android.model.EventResponse;
import com.zenvelia.android.model.FavoriteInfo;
import com.vendor.library.utils.imageloader.core.DisplayImageOptions;
import com.vendor.library.utils.imageloader.core.ImageLoader;

public class FavEventAdapter extends BaseAbsAdapter<FavoriteInfo> {

	/**
	 * Gets the row position when a favorite button is tapped; while it stays null, taps are
	 * ignored.
	 */
	private OnTriggerListener listener;

	public FavEventAdapter(Context context) {
		super(context);
	}

	/**
	 * The same drawable is shown while the picture loads, when it fails and when its URI is empty.
	 * Built once and shared by every row.
	 */
	private DisplayImageOptions mDisplayImageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.fav_bristl_loading_ic).showImageOnFail(R.drawable.fav_bristl_loading_ic).showImageOnLoading(R.drawable.fav_bristl_loading_ic).build();

	/**
	 * Keeps a row's child views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	private class ViewHolder {
		private ImageView mLogoImage;
		private TextView mTitleTv;
		private TextView mTimeTv;
		private TextView mAddressTv;
		private ImageButton mFavImage;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// A null convertView means no row can be recycled, so the layout is inflated without a
		// parent and its holder is attached; otherwise the holder set at creation is reused.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.me_fav_event_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mLogoImage = (ImageView) convertView.findViewById(R.id.logo_iv);
			viewHolder.mTitleTv = (TextView) convertView.findViewById(R.id.title_tv);
			viewHolder.mTimeTv = (TextView) convertView.findViewById(R.id.time_tv);
			viewHolder.mAddressTv = (TextView) convertView.findViewById(R.id.address_tv);
			viewHolder.mFavImage = (ImageButton) convertView.findViewById(R.id.fav_image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		FavoriteInfo mResponse = mDataSource.get(position);
		// Parsing happens only when no parsed event is cached, so each item's JSON is parsed once.
		if (mResponse.mEventResponse == null) {
			mResponse.mEventResponse = GsonUtils.parse(mResponse.item_json, EventResponse.class);
			mDataSource.set(position, mResponse);
		}
		ImageLoader.getInstance().displayImage(mResponse.mEventResponse.pic, viewHolder.mLogoImage, mDisplayImageOptions);
		viewHolder.mTitleTv.setText(mResponse.mEventResponse.title);
		// Start and end times, joined by one space, fill the date format as a single argument.
		viewHolder.mTimeTv.setText(String.format(getString(R.string.format_date), mResponse.mEventResponse.start_time + " " + mResponse.mEventResponse.end_time));
		viewHolder.mAddressTv.setText(String.format(mContext.getString(R.string.format_address), mResponse.mEventResponse.address));
		// A new click listener is set on every bind and replaces the recycled row's old one, so
		// the captured position always matches the item shown.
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

	public void setListener(OnTriggerListener l) {
		this.listener = l;
	}
}
