/*
 * Chains animation steps. Each listener carries a step number, and when its animation ends it
 * makes the controller's next call for that step, unless the controller's stopped flag is set.
 * Step 6 does not call the controller directly. It posts message 4 to the controller's handler
 * after 300 ms, and UpdateStepHandler turns that message into another riseStep call.
 */
package com.zenvelia.android.update;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    final DotLoadingAnimator controller;
    /**
     * Set at construction and never changed; values outside 1 to 6 make the end callback do
     * nothing.
     */
    private int step;

    public AnimationEndListener(DotLoadingAnimator controller, int step) {
        this.controller = controller;
        this.step = step;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!controller.stopped) {
            switch (step) {
                case 1:
                    controller.fadeInDot();
                    break;
                case 2:
                    controller.riseStep();
                    break;
                case 3:
                    controller.startRiseB();
                    break;
                case 4:
                    controller.startRiseD();
                    break;
                case 5:
                    controller.riseStep();
                    break;
                case 6:
                    // the next wave waits on the clock, so a wave never starts the next at once
                    controller.handler.sendEmptyMessageDelayed(4, 300L);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
