/*
 * Receives GpuImageLoader results on its callback thread; the bitmap may be null.
 */
package com.zenvelia.android.camera;

import android.graphics.Bitmap;

/**
 * the bitmap callback
 */
public interface BitmapCallback {
	void onBitmapReady(Bitmap bitmap);
}
