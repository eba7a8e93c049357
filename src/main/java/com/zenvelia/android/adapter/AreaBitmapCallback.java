/*
 * Takes the bitmap that BitmapLoader returns and sets it as the background of the divider view
 * held by the owning AreaImageCallback.
 */
package com.zenvelia.android.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.zenvelia.android.bitmap.LoadCallback;

final class AreaBitmapCallback implements LoadCallback {
	
	final AreaImageCallback owner;
	
	AreaBitmapCallback(AreaImageCallback owner){
		this.owner = owner;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		owner.view.setBackground(new BitmapDrawable(bitmap));
	}
	
}
