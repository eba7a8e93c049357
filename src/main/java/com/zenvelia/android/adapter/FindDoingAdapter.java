/*
 * Binds entries to rows of a circular image and a type name. Each image is a drawable chosen once
 * per item by Common.convertToRes from its position and stored on the item. The loader is given a
 * null URI, so it shows the empty-URI placeholder, which is that drawable. Tapping the image
 * reports the row position to the listener from setListener.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetra.library.adapter.BaseAbsAdapter;
import com.zenvelia.android.R;
import com.zenvelia.android.common.Common;
import com.zenvelia.android.listener.OnTriggerListener;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.android.widget.CircularImage;
import com.vendor.library.utils.imageloader.core.DisplayImageOptions;
import com.vendor.library.utils.imageloader.core.ImageLoader;

public class FindDoingAdapter extends BaseAbsAdapter<AreaResponse> {

	public FindDoingAdapter(Context context) {
		super(context);
	}

	/**
	 * Rebuilt for each bind, since every item can have its own placeholder drawable.
	 */
	private DisplayImageOptions mDisplayImageOptions;

	private class ViewHolder {
		private CircularImage mCircularImage;
		private TextView mTypeTv;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.find_doing_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mTypeTv = (TextView) convertView.findViewById(R.id.type_tv);
			viewHolder.mCircularImage = (CircularImage) convertView.findViewById(R.id.circularImage);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		AreaResponse mResponse = mDataSource.get(position);
		// A resource of 0 means it is not yet assigned. It is stored on the item so this runs once
		// per item; the image is set on every bind.
		if (mResponse.resource == 0) {
			int res = Common.convertToRes(position);
			mResponse.resource = res;
		}
		mDisplayImageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(mResponse.resource).showImageOnFail(mResponse.resource).showImageOnLoading(mResponse.resource).build();
		// With a null URI there is nothing to fetch, so the loader shows the empty-URI image set
		// just above.
		ImageLoader.getInstance().displayImage(null, viewHolder.mCircularImage, mDisplayImageOptions);
		// Replaced on every bind so the captured position matches the item now shown.
		viewHolder.mCircularImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mlistener != null) {
					mlistener.onTrigger(position);
				}
			}
		});
		viewHolder.mTypeTv.setText(mResponse.name);
		return convertView;
	}

	/**
	 * Stays null until setListener is called; taps are ignored while it is null.
	 */
	private OnTriggerListener mlistener;

	public void setListener(OnTriggerListener l) {
		mlistener = l;
	}
}
