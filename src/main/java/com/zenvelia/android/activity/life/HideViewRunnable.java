/*
 * Makes the activity's focus view INVISIBLE, so the view stops showing but keeps its place in the
 * layout, unlike GONE.
 */
package com.zenvelia.android.activity.life;

import android.view.View;

/**
 * 隐藏中间显示的对焦图片
 * 
 * 
 */
final class HideViewRunnable implements Runnable {

  final CameraActivity activity;

  HideViewRunnable(CameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.focusView.setVisibility(View.INVISIBLE);
  }

}
