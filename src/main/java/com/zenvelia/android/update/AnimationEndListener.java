package com.zenvelia.android.update;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    final DotLoadingAnimator controller;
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
                    controller.setSecondDot(controller.secondDot);
                    break;
                case 3:
                    controller.advanceStep();
                    break;
                case 4:
                    controller.setThirdDot(controller.thirdDot);
                    break;
                case 5:
                    controller.riseStep();
                    break;
                case 6:
                    controller.setFirstDot(controller.firstDot);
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
