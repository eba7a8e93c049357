/*
 * Camera access per API level: count cameras, open one by id, and test for a facing.
 */
package com.zenvelia.android.camera;

import android.hardware.Camera;

/**
 * A CameraProvider
 */
public interface CameraProvider {

	int getCameraCount();

	Camera openCamera(int id);

	boolean hasCameraFacing(int facing);

}
