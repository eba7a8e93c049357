/*
 * Animates a stretched pull-to-zoom header back to its resting height over 200 ms. start() records
 * how stretched the header is, as header bottom over headerHeight, and posts itself to the view.
 * Each run() shrinks the header container along the eased curve, and also the zoom view when
 * resizeZoomView is set, then posts itself again until the ratio reaches 1 or less. stop() only
 * raises the flag that makes the next run() return without work.
 */
package com.zenvelia.android.widget.pulltozoom;

import android.os.SystemClock;
import android.view.ViewGroup;

final class BounceBackRunnable implements Runnable {
  final PullToZoomScrollViewEx pullToZoomView;
  protected boolean finished;
  protected long startTime;
  protected long duration;
  protected float startRatio;

  BounceBackRunnable(PullToZoomScrollViewEx pullToZoomView) {
    this.pullToZoomView = pullToZoomView;
    finished = true;
  }

  public final void stop() {
    finished = true;
  }

  public final boolean isFinished() {
    return finished;
  }

  @Override
  public final void run() {
    // With startRatio at 1 or below there is nothing to shrink, so no layout change or repost
    // happens.
    if (pullToZoomView.zoomView != null && !finished && startRatio > 1) {
      // Example: startRatio 1.5 at 100 ms elapsed gives 1.5 - 0.5 * 0.96875 ≈ 1.016; past 200 ms
      // the curve exceeds 1, so ratio drops below 1 and the loop ends.
      float ratio =
          startRatio - (startRatio - 1) * PullToZoomScrollViewEx.interpolator.getInterpolation(
              ((float) SystemClock.uptimeMillis() - startTime) / duration);
      ViewGroup.LayoutParams localLayoutParams = pullToZoomView.headerContainer.getLayoutParams();
      if (ratio > 1.0F) {
        localLayoutParams.height = ((int) (pullToZoomView.headerHeight * ratio));
        pullToZoomView.headerContainer.setLayoutParams(localLayoutParams);
        if (pullToZoomView.resizeZoomView) {
          ViewGroup.LayoutParams localLayoutParams1 = pullToZoomView.zoomView.getLayoutParams();
          localLayoutParams1.height = ((int) (ratio * pullToZoomView.headerHeight));
          pullToZoomView.zoomView.setLayoutParams(localLayoutParams1);
        }
        pullToZoomView.post(this);
        return;
      }
      // Sizes are left as last set, since the final frame with ratio 1 or less never writes layout
      // params.
      finished = true;
    }
  }

  public final void start() {
    if (pullToZoomView.zoomView != null) {
      startTime = SystemClock.uptimeMillis();
      duration = 200L;
      startRatio = (float) pullToZoomView.headerContainer.getBottom() / pullToZoomView.headerHeight;
      finished = false;
      pullToZoomView.post(this);
    }
  }
}
