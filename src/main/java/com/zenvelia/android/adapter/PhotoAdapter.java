/*
 * Lists filter choices as a preview image with a name label. All rows start from one small preview
 * set through setPlaceholderBitmap. Rows without a filter show it directly; rows with a filter ask
 * GpuImageLoader for a filtered version, which PhotoLoadCallback applies only if the view still
 * shows that position.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.camera.GpuImageLoader;
import com.zenvelia.android.camera.model.FilterItem;
import com.zenvelia.library.adapter.BaseListAdapter;
import com.zenvelia.library.utils.DisplayUtils;

@SuppressLint("InflateParams")
public final class PhotoAdapter extends BaseListAdapter<FilterItem> {
	//缩放后的预览位图
	private Bitmap placeholderBitmap;
	/**
	 * Set once per adapter and appended to the position to form the loader key, so position 2 with
	 * a seed of 987 gives 2987.
	 */
	private String cacheSeed = String.valueOf(System.currentTimeMillis());


	public PhotoAdapter(final Context context) {
		super(context);
	}

	/***
	 * 设置预览用的源位图，按固定尺寸缩放后保存
	 * @param raw 源位图
	 */
	public final void setPlaceholderBitmap(final Bitmap raw) {
		// Scaled to 30 by 60 dp with filtering, so every filter pass works on the same small
		// bitmap.
		placeholderBitmap = Bitmap.createScaledBitmap(raw, DisplayUtils.dpToPx(context, 30.0F),
				DisplayUtils.dpToPx(context, 60.0F), true);
		// createScaledBitmap returns raw itself when raw already has that size; in that case the
		// result of createBitmap(raw) is stored instead.
		if (placeholderBitmap == raw) {
			placeholderBitmap = Bitmap.createBitmap(raw);
		}
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final PhotoViewHolder holder;
		View   view;
		if (convertView == null) {
			holder = new PhotoViewHolder(this, (byte) 0);
			view = inflater.inflate(R.layout.item_icon_text, null);
			holder.imageView = (ImageView) view.findViewById(R.id.icon_view);
			holder.labelView = (TextView) view.findViewById(R.id.icon_text_view);
			view.setTag(holder);
		}
		else {
			view = convertView;
			holder = (PhotoViewHolder) view.getTag();
		}
		final ImageView imageView = holder.imageView;
		// A late filtered bitmap is set only if the view still shows this position.
		imageView.setTag(position);
		if (items.get(position).filter == null) {
			imageView.setImageBitmap(placeholderBitmap);
		}
		else {
			//异步生成带滤镜的预览图
			GpuImageLoader.getInstance(context).loadBitmap(position + cacheSeed, placeholderBitmap, items.get(position).filter, new PhotoLoadCallback(this, imageView, position));
		}
		holder.labelView.setText(items.get(position).name);
		return view;
	}
}
