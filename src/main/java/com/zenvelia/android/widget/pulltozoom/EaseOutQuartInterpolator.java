/*
 * Maps animation progress onto a curve that starts fast and eases out; input 0.5 returns 0.96875.
 */
package com.zenvelia.android.widget.pulltozoom;

import android.view.animation.Interpolator;

final class EaseOutQuartInterpolator implements Interpolator {
  // (t - 1)^5 + 1
  @Override
  public final float getInterpolation(float input) {
    float shifted = input - 1.0F;
    return shifted * (shifted * shifted * shifted * shifted) + 1.0F;
  }
}
