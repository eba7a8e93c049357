/*
 * Animation listener that makes the phone screen's panel visible when its animation starts, so the
 * panel is shown while it animates; repeat and end events do nothing.
 */
package com.zenvelia.android.activity;

import android.view.View;
import android.view.animation.Animation;

final class PhoneAnimListener implements Animation.AnimationListener {
    final PhoneActivity activity;

    PhoneAnimListener(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.activity.panel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }
}
