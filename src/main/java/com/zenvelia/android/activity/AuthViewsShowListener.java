/*
 * View-animation listener that makes the activity's register, forgot and help links visible as
 * soon as an animation it listens to starts, so they are shown while that animation plays. End and
 * repeat do nothing.
 */
package com.zenvelia.android.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 动画开始时显示链接
 *
 */
final class AuthViewsShowListener implements Animation.AnimationListener {
    final AuthActivity activity;

    AuthViewsShowListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {


    }

    @Override
    public final void onAnimationStart(Animation animation) {

        activity.registerLink.setVisibility(View.VISIBLE);
        activity.forgotLink.setVisibility(View.VISIBLE);
        activity.helpLink.setVisibility(View.VISIBLE);
    }

}
