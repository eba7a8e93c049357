/*
 * Receives the blurred bitmap on the looper thread that owns BitmapLoader's callback handler.
 */
package com.zenvelia.android.bitmap;

import android.graphics.Bitmap;

/**
 * Bitmap callback
 */
public interface LoadCallback {
	void onBitmapLoaded(Bitmap bitmap);
}
