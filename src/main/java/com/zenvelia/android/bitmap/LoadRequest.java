/*
 * One BitmapLoader job: the url key, the source and then the processed bitmap, and its target,
 * with imageView taking priority over callback.
 */
package com.zenvelia.android.bitmap;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class LoadRequest {
	public String url;
	public Bitmap bitmap;
	public ImageView imageView;
	public LoadCallback callback;
	final BitmapLoader owner;
	
	LoadRequest(BitmapLoader owner) {
		this.owner = owner;
	}
}
