/*
 * Receives the image paths found on the device and replaces, rather than appends to, the chooser
 * activity's photoPaths with them. It then gives that same list to the photo adapter.
 */
package com.zenvelia.android.activity.life;

import com.zenvelia.android.auth.ImageListCallback;

import java.util.List;

/**
 * 获取手机所有图片后回调
 * 
 */
final class PhotoListCallback implements ImageListCallback {

	final ChoosePhotoActivity activity;

	PhotoListCallback(ChoosePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onImagesLoaded(List<String> list) {
		activity.photoPaths.clear();
		activity.photoPaths.addAll(list);
		activity.photoAdapter.setItems(activity.photoPaths);
	}
}
