/*
 * Waits 100 ms on its own thread, then, if the activity still holds a camera, starts an autofocus
 * whose callback reapplies the camera setup on success.
 */
package com.zenvelia.android.activity.life;

/**
 * 自动对焦线程
 * 
 * 
 */
final class AutoFocusThread extends Thread {

  final CameraActivity activity;

  AutoFocusThread(CameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    try {
      sleep(100);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    if (activity.camera != null) {
      activity.camera.autoFocus(new FocusCallback(this));
    }
  }
}
