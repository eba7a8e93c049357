/*
 * Shifts the pull-to-zoom header content for a parallax effect on each scroll. f is how far the
 * header has moved out of view; while it lies strictly between 0 and headerHeight the content
 * scrolls by 65% of it, otherwise it is reset to 0.
 */
package com.zenvelia.android.widget.pulltozoom;

import android.widget.ScrollView;

final class ParallaxScrollCallback implements ScrollChangeListener {
  final PullToZoomScrollViewEx pullToZoomView;

  ParallaxScrollCallback(PullToZoomScrollViewEx pullToZoomView) {
    this.pullToZoomView = pullToZoomView;
  }

  @Override public final void onScrolled() {
    if (pullToZoomView.isZoomEnabled() && pullToZoomView.isParallax()) {
      float f = pullToZoomView.headerHeight - pullToZoomView.headerContainer.getBottom() + (
          (ScrollView) pullToZoomView.rootView).getScrollY();
      if (f > 0.0F && f < pullToZoomView.headerHeight) {
        // Example: f 200 scrolls the content to y -130.
        pullToZoomView.headerContainer.scrollTo(0, -(int) (f * 0.65D));
      } else if (pullToZoomView.headerContainer.getScrollY() != 0) {
        pullToZoomView.headerContainer.scrollTo(0, 0);
      }
    }
  }
}
