package com.zenvelia.android.camera.callback;

/**
 * Receives the processors' results; CameraController hands it to each processor as its
 * BitmapCallback.
 */
public interface ProcessListener extends BitmapCallback {
}
