/*
 * Camera access for API levels below 9, where only the default camera can be opened. The count is
 * 1 or 0 depending on the FEATURE_CAMERA system feature, front-facing is never reported, and
 * back-facing follows that same feature check.
 */
package com.zenvelia.android.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * The Compatible CameraProvider
 */
public final class LegacyCameraProvider implements CameraProvider {
	
	private final Context context;

	public LegacyCameraProvider(Context context) {
		this.context = context;
	}
	/* (non-Javadoc)
	 * @see com.zenvelia.android.camera.CameraProvider#getCameraCount()
	 */
	@Override
	public final int getCameraCount() {
		return hasSystemCamera() ? 1 : 0;
	}

	/* (non-Javadoc)
	 * @see com.zenvelia.android.camera.CameraProvider#openCamera(int)
	 */
	@Override
	public final Camera openCamera(int id) {
		// The id is ignored; the no-argument open returns the first back-facing camera.
		return Camera.open();
	}

	/* (non-Javadoc)
	 * @see com.zenvelia.android.camera.CameraProvider#hasCameraFacing(int)
	 */
	@Override
	public final boolean hasCameraFacing(int facing) {
		switch (facing) {
		case Camera.CameraInfo.CAMERA_FACING_FRONT:
			return false;
		case Camera.CameraInfo.CAMERA_FACING_BACK:
			return hasSystemCamera();
		default:
			return false;
		}
	}
	
	private boolean hasSystemCamera() {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

}
