/*
 * Shows local image files in a list, loading each one through the shared ImageLoader instance into
 * a recycled ImageView.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zenvelia.android.R;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class ImageAdapter extends BaseListAdapter<String> {
	private DisplayImageOptions imageOptions;

	public ImageAdapter(Context context) {
		super(context);

		// RGB_565 stores two bytes per pixel with no alpha, half the memory of ARGB_8888. EXACTLY
		// scales the decoded image down to the target view size.
		imageOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_image_item, null);
			holder = new ImageViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		String url = "file://" + items.get(position);
		ImageLoader.getInstance().displayImage(url, holder.image, imageOptions);
		return convertView;
	}
}
