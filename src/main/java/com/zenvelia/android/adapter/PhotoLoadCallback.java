package com.zenvelia.android.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenvelia.android.camera.BitmapCallback;

/**
 * Sets the loaded bitmap on the ImageView captured when the row was bound, unless the view has
 * since been bound to another position.
 */
final class PhotoLoadCallback implements BitmapCallback {
	final PhotoAdapter adapter;
	final ImageView imageView;
	final int position;

	PhotoLoadCallback(final PhotoAdapter adapter, final ImageView imageView, final int position) {
		this.adapter = adapter;
		this.imageView = imageView;
		this.position = position;
	}

	@Override
	public final void onBitmapReady(final Bitmap bitmap) {
		if (Integer.valueOf(position).equals(imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
