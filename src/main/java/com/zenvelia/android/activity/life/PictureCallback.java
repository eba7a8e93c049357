/*
 * Handles a taken picture by saving its bytes in a background SavePhotoTask. It restarts the
 * preview at once, because the camera stops its preview after takePicture; the byte constructor
 * argument is ignored.
 */
package com.zenvelia.android.activity.life;

import android.hardware.Camera;

/**
 * camera.takePicture方法中,照相回调方法
 * 
 * 
 */
final class PictureCallback implements Camera.PictureCallback {

  final CameraActivity activity;

  private PictureCallback(CameraActivity activity) {
    this.activity = activity;
  }

  PictureCallback(CameraActivity activity, byte b) {
    this(activity);
  }

  @Override
  public final void onPictureTaken(byte[] data, Camera camera) {
    new SavePhotoTask(activity, data).execute();
    camera.startPreview();

  }
}
