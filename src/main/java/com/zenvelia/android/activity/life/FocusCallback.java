/*
 * Receives the result of the autofocus started by AutoFocusThread and reapplies the activity's
 * camera setup only when focusing succeeded; a failed focus does nothing.
 */
package com.zenvelia.android.activity.life;

import android.hardware.Camera;

/**
 * 自动对焦回调方法
 * 
 * 
 */
final class FocusCallback implements Camera.AutoFocusCallback {

  final AutoFocusThread thread;

  FocusCallback(AutoFocusThread thread) {
    this.thread = thread;
  }

  @Override
  public final void onAutoFocus(boolean success, Camera camera) {
    if (success) {
      thread.activity.setupCamera();
    }
  }
}
