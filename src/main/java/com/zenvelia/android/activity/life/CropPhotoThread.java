/*
 * Runs the crop activity's static cropImage on a separate thread, so the crop work stays off the
 * thread that starts it.
 */
package com.zenvelia.android.activity.life;

/**
 * 裁剪图片线程
 * 
 * 
 */
final class CropPhotoThread extends Thread {

	final CropPhotoActivity activity;

	CropPhotoThread(CropPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		CropPhotoActivity.cropImage(activity);
	}
}
