/*
 * On every global layout pass, calls PullToZoomBase.access$2600 on the held base while its
 * layoutFinished flag is false.
 */
package com.zenvelia.android.widget.pulltozoom;

import android.view.ViewTreeObserver;

final class PullToZoomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final PullToZoomBase zoomBase;

  PullToZoomLayoutListener(PullToZoomBase zoomBase) {
    this.zoomBase = zoomBase;
  }

  @Override public final void onGlobalLayout() {
    if (!zoomBase.layoutFinished) {
      PullToZoomBase.access$2600(zoomBase);
    }
  }
}
