/*
 * Listens for the second load of an area row's image and, on success, passes the bitmap to the
 * adapter's BitmapLoader.
 */
package com.zenvelia.android.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zenvelia.android.model.AreaResponse;

final class AreaImageCallback extends SimpleImageLoadingListener {
	
	final AreaAdapter owner;
	
	final int position;
	
	final AreaResponse area;
	
	final View view;
	
	AreaImageCallback(AreaAdapter owner,int position,AreaResponse area,View view){
		this.owner = owner;
		this.position = position;
		this.area = area;
		this.view = view;
	}

	@Override
	public void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
		if(bitmap!=null){
			// The key concatenates row index and URL, e.g. position 3 and spic "u" give "3u"; a
			// completed load with no bitmap is ignored.
			owner.imageCache.loadBitmap(String.valueOf((position+area.spic)), bitmap, new AreaBitmapCallback(this));
		}
	}

}
