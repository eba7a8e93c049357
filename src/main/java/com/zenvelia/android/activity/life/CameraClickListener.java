package com.zenvelia.android.activity.life;

import android.view.View;

/**
 * 照相机点击监听器
 * 
 * 
 */
final class CameraClickListener implements View.OnClickListener {

  final CameraActivity activity;

  CameraClickListener(CameraActivity activity) {
    this.activity = activity;
  }

  /**
   * A tap on the preview focuses where it was touched.
   */
  @Override
  public final void onClick(View v) {
    activity.focusOnTouch();
  }
}
