/*
 * Animator listener that makes one view visible when its animator starts and, when that animator
 * ends, starts a ScaleAnimation on the activity's register, forgot and help links. The activity,
 * view and animation are fixed at construction; cancel and repeat do nothing.
 */
package com.zenvelia.android.activity;

import android.animation.Animator;
import android.view.View;
import android.view.animation.ScaleAnimation;

/**
 * 定义动画监听器
 *
 */
final class AuthScaleAnimatorListener implements Animator.AnimatorListener {
    final AuthActivity activity;
    final View view;
    final ScaleAnimation animation;

    AuthScaleAnimatorListener(AuthActivity activity,
                              View view,
                              ScaleAnimation animation) {
        this.activity = activity;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // One ScaleAnimation instance is started on all three links.
        activity.registerLink.startAnimation(animation);
        activity.forgotLink.startAnimation(animation);
        activity.helpLink.startAnimation(animation);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.view.setVisibility(View.VISIBLE);
    }

}
