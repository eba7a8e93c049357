/*
 * Turns touches on the camera preview into zoom steps, keeping the touch start point, the touch
 * mode and the last finger spacing in the activity's fields. A second finger more than 10.0 apart
 * by getFingerSpacing switches to mode 2, and moves in that mode pass the spacing change to
 * zoomCamera; lifting any finger goes back to mode 1. It returns false, so the event is not
 * consumed and the view's own handling, such as click detection, still runs.
 */
package com.zenvelia.android.activity.life;

import android.view.MotionEvent;
import android.view.View;

/**
 * 照相机缩放监听器
 * 
 * 
 */
final class CameraZoomListener implements View.OnTouchListener {

  final CameraActivity activity;

  CameraZoomListener(CameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent evt) {
    switch (evt.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        activity.touchStartX = evt.getX();
        activity.touchStartY = evt.getY();
        activity.touchMode = 1;
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        // The baseline spacing is set even when the fingers are too close to enter zoom mode.
        activity.lastSpacing = CameraActivity.getFingerSpacing(evt);
        if (CameraActivity.getFingerSpacing(evt) > 10.0f) {
          activity.touchMode = 2;
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
        activity.touchMode = 1;
        break;
      case MotionEvent.ACTION_UP:
        activity.touchMode = 1;
        break;
      case MotionEvent.ACTION_MOVE:
        if (activity.touchMode == 2) {// 两点触屏，则放大缩小
          float f1 = CameraActivity.getFingerSpacing(evt);
          if (f1 > 10.0f) {
            // Measured from the spacing of the last applied step, so 200 px growing to 300 px
            // gives 0.5.
            float scale = (f1 - activity.lastSpacing) / activity.lastSpacing;// scale<0为缩小
            // Both directions are multiplied by 10 before truncation, so 0.05 gives 0 and 0.5
            // gives 5.
            int mapedScale = (int) (scale * 10);// 做一下缩放
            // Only a nonzero level moves the baseline, so small changes add up against the old
            // spacing: from 200, a move to 215 gives 0.075 and 0, while a move to 220 gives 1 and
            // makes 220 the new baseline.
            if (mapedScale != 0) {
              CameraActivity.zoomCamera(activity, mapedScale);
              activity.lastSpacing = f1;
            }
          }
        }
        break;
    }
    return false;
  }
}
