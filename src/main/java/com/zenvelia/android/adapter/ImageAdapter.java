package com.zenvelia.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.e.a.a.a.b.d_2;
import com.e.a.a.a.b.e_2;
import com.e.a.a.a.b.f_2;
import com.zenvelia.android.R;
import com.zenvelia.library.adapter.BaseListAdapter;

/**
 * List of images whose items are file paths.
 */
public final class ImageAdapter extends BaseListAdapter<String> {
	private d_2 imageOptions;

	public ImageAdapter(Context context) {
		super(context);

		// One options object is built per adapter and shared by every row.
		imageOptions = new e_2()
				.a(Bitmap.Config.RGB_565)
				.a(com.e.a.a.a.b.a.e.EXACTLY).a();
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
		f_2.a().a(url, holder.image, imageOptions);
		return convertView;
	}
}
