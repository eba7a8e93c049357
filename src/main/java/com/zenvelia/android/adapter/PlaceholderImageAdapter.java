/*
 * Fills each list row with the same placeholder background image. The options map loading, failure
 * and empty URIs to that one resource.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvelia.android.R;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class PlaceholderImageAdapter extends BaseListAdapter<String> {
	private DisplayImageOptions imageOptions;

	public PlaceholderImageAdapter(Context context) {
		super(context);

		// RGB_565 keeps the decoded placeholder at two bytes per pixel.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.mipmap.background_placeholder)
				.showImageOnFail(R.mipmap.background_placeholder)
				.showImageOnLoading(R.mipmap.background_placeholder)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlaceholderImageViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_event_item, null);
			holder = new PlaceholderImageViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.event_image);
			convertView.setTag(holder);
		} else {
			holder = (PlaceholderImageViewHolder) convertView.getTag();
		}
		// A null URI makes the loader show the showImageForEmptyUri image, which here is the
		// placeholder.
		ImageLoader.getInstance().displayImage(null, holder.image, imageOptions);
		return convertView;
	}

}
