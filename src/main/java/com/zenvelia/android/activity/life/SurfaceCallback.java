/*
 * Ties the camera to the preview surface. On creation it opens the default camera if none is held,
 * points the preview at the surface, applies the activity's setup and starts the preview. On
 * destruction it stops the preview, releases the camera and clears the field, so the next creation
 * opens it again. Any change in size or format restarts the preview through the activity.
 */
package com.zenvelia.android.activity.life;

import android.hardware.Camera;
import android.view.SurfaceHolder;

/**
 * surfaceView回调方法
 * 
 * 
 */
final class SurfaceCallback implements SurfaceHolder.Callback {

  final CameraActivity activity;

  private SurfaceCallback(CameraActivity activity) {
    this.activity = activity;
  }

  SurfaceCallback(CameraActivity activity, byte b) {
    this(activity);
  }

  @Override
  public final void surfaceDestroyed(SurfaceHolder holder) {
    try {
      if (activity.camera != null) {
        activity.camera.stopPreview();
        activity.camera.release();
        activity.camera = null;
      }
    } catch (Exception e) {
    }
  }

  @Override
  public final void surfaceCreated(SurfaceHolder holder) {
    if (activity.camera == null) {
      try {
        activity.camera = Camera.open();
        activity.camera.setPreviewDisplay(holder);
        activity.setupCamera();
        activity.camera.startPreview();
        return;
      } catch (Throwable e) {
        e.printStackTrace();
        return;
      }
    }
  }

  @Override
  public final void surfaceChanged(SurfaceHolder holder,
      int format, int width, int height) {
    CameraActivity.restartPreview(activity);
  }
}
