/*
 * Saves camera photo bytes to a file off the UI thread, then opens CropPhotoActivity on that file.
 * onPreExecute shows a processing toast, and doInBackground calls the activity's savePicture. Back
 * on the UI thread, onPostExecute shows a failure toast when the path is null or empty; otherwise
 * it passes the path, with extra:isDelete set to true, to the crop screen.
 */
package com.zenvelia.android.activity.life;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenvelia.android.update.ToastUtils;

import java.io.IOException;

/**
 * 异步保存拍照到数据
 * 
 */
final class SavePhotoTask extends AsyncTask<Object, Object, Object> {

	final CameraActivity activity;
	private byte[] photoData;

	// 在doInBackground执行前回调
	@Override
	protected final void onPreExecute() {
		ToastUtils.showToast(activity, "正在处理中");
	}

	SavePhotoTask(CameraActivity activity, byte[] data) {
		this.activity = activity;
		photoData = data;
	}

	@Override
	protected final Object doInBackground(Object... params) {

		return savePhoto();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String filePath = (String) result;
		super.onPostExecute(filePath);
		if (TextUtils.isEmpty(filePath)) {
			ToastUtils.showToast(activity, "拍照失败,请稍后再试");
		} else {

			Bundle bundle = new Bundle();
			bundle.putString("extra:filePath", filePath);
			bundle.putBoolean("extra:isDelete", true);
			activity.openActivity(CropPhotoActivity.class, bundle);
		}
	}

	/**
	 * 保存照相到图片文件
	 * 
	 * @return 图片文件路径, 失败时为null
	 */
	private String savePhoto() {

		String filePath = null;
		try {
			filePath = activity.savePicture(photoData);
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		return filePath;
	}
}
