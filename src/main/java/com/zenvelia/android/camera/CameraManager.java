/*
 * Chooses a CameraProvider once in the constructor, ModernCameraProvider from API 9 (Gingerbread)
 * upward and LegacyCameraProvider with the context below it. Every query is forwarded to that
 * provider, and the front and back checks pass the matching CameraInfo facing constant.
 */
package com.zenvelia.android.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

/**
 * The CameraManager
 */
public final class CameraManager {
	
	private final CameraProvider provider;
	
	public CameraManager(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			provider = new ModernCameraProvider();
		} else {
			provider = new LegacyCameraProvider(context);
		}
	}
	
	public final int getCameraCount() {
		return provider.getCameraCount();
	}
	
	public final Camera openCamera(int id) {
		return provider.openCamera(id);
	}
	
	public final boolean hasFrontCamera() {
		return provider.hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}
	
	public final boolean hasBackCamera() {
		return provider.hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

}
