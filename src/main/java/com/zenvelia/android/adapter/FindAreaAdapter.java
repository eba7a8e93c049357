/*
 * Binds area items to rows that show a circular image and a name. An item without a drawable gets
 * one from Common.convertToRes based on its position when first bound, and the item keeps it after
 * that. The loader shows the item's img URL when there is one; otherwise it loads that drawable
 * through a drawable URI. In both cases the same drawable is the placeholder. Tapping the image
 * reports the position to the listener from setListener.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetra.library.adapter.BaseAbsAdapter;
import com.zenvelia.android.R;
import com.zenvelia.android.common.Common;
import com.zenvelia.android.listener.OnTriggerListener;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.android.widget.CircleLayout;
import com.zenvelia.android.widget.CircularImage;
import com.vendor.library.utils.imageloader.core.DisplayImageOptions;
import com.vendor.library.utils.imageloader.core.ImageLoader;

@SuppressLint("InflateParams")
public class FindAreaAdapter extends BaseAbsAdapter<AreaResponse> {

	public FindAreaAdapter(Context context) {
		super(context);
	}

	/**
	 * Rebuilt on every bind because the placeholder depends on each item's drawable. It holds only
	 * the options of the row bound last.
	 */
	private DisplayImageOptions mDisplayImageOptions;

	private class ViewHolder {
		private CircularImage mCircularImage;
		private TextView mNameTv;
		private CircleLayout mCircleLayout;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.find_area_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mCircularImage = (CircularImage) convertView.findViewById(R.id.circularImage);
			viewHolder.mNameTv = (TextView) convertView.findViewById(R.id.name_tv);
			viewHolder.mCircleLayout = (CircleLayout) convertView.findViewById(R.id.circle_ll);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final AreaResponse mResponse = mDataSource.get(position);
		// A resource of 0 means none has been assigned yet. It is derived from the position and
		// stored on the item, so this branch runs once per item; the image is set on every bind.
		if (mResponse.resource == 0) {
			int res = Common.convertToRes(position);
			mResponse.resource = res;
		}
		// The item's drawable serves as the placeholder for the empty URI, for failure and while
		// loading.
		mDisplayImageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(mResponse.resource).showImageOnFail(mResponse.resource).showImageOnLoading(mResponse.resource).build();
		ImageLoader.getInstance().displayImage(!TextUtils.isEmpty(mResponse.img) ? mResponse.img : "drawable://" + mResponse.resource, viewHolder.mCircularImage, mDisplayImageOptions);
		// Only the row at the last position has its circle color set, to transparent.
		if (position == mDataSource.size() - 1) {
			viewHolder.mCircleLayout.setColor(mContext.getResources().getColor(R.color.transparent));
		}
		viewHolder.mNameTv.setText(mResponse.name);
		// Set on every bind so a recycled row reports the position it now shows.
		viewHolder.mCircularImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mlistener != null) {
					mlistener.onTrigger(position);
				}
			}
		});
		return convertView;
	}

	/**
	 * Gets the tapped row's position; taps are ignored while it is null.
	 */
	private OnTriggerListener mlistener;

	public void setListener(OnTriggerListener l) {
		mlistener = l;
	}
}
