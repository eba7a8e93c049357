package com.zenvelia.android.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenvelia.android.camera.BitmapCallback;

/**
 * Sets the loaded bitmap on the ImageView captured when the row was bound.
 */
final class PhotoLoadCallback implements BitmapCallback {
	final PhotoAdapter adapter;
	final ImageView imageView;

	PhotoLoadCallback(final PhotoAdapter adapter, final ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public final void onBitmapReady(final Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}
}
