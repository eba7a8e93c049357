/*
 * Multi-camera access from API 9: camera count, open by id, and a facing test that scans camera
 * infos.
 */
package com.zenvelia.android.camera;

import android.annotation.TargetApi;
import android.hardware.Camera;

/**
 * A ModernCameraProvider
 */
@TargetApi(9)
public final class ModernCameraProvider implements CameraProvider {

	/* (non-Javadoc)
	 * @see com.zenvelia.android.camera.CameraProvider#getCameraCount()
	 */
	@Override
	public final int getCameraCount() {
		return Camera.getNumberOfCameras();
	}

	/* (non-Javadoc)
	 * @see com.zenvelia.android.camera.CameraProvider#openCamera(int)
	 */
	@Override
	public final Camera openCamera(int id) {
		return Camera.open(id);
	}

	/* (non-Javadoc)
	 * @see com.zenvelia.android.camera.CameraProvider#hasCameraFacing(int)
	 */
	@Override
	public final boolean hasCameraFacing(int facing) {
		boolean result = false;
		final int numberOfCameras = Camera.getNumberOfCameras();
		int cameraId = -1;
	    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
	    // Stops at the first camera with the wanted facing. With camera 0 facing back and camera 1
	    // facing front, a front query matches at i = 1 and returns true; with no cameras the loop
	    // never runs and the result stays false.
	    for (int i = 0; i < numberOfCameras; i++) {
	      Camera.getCameraInfo(i, cameraInfo);
	      if (cameraInfo.facing == facing) {
	        cameraId = i;
	        break;
	      }
	    }
	    if (cameraId != -1) {
	    	result = true;
	    }
	    return result;
	}

}
