/*
 * Fades a view in or out by running ObjectAnimator on its alpha property, over a duration given in
 * milliseconds, with an optional listener. The two-argument overloads pass no listener.
 */
package com.zenvelia.android.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 功能：动画
 */
public class AnimationUtil {
    public static void showAlpha(View view, long time) {
        showAlpha(view, time, null);
    }

    public static void showAlpha(View view, long time, Animator.AnimatorListener listener) {
        // The fade always starts at 0 whatever the current alpha, so a visible view first blinks
        // out. The listener is added before start, so it also gets the start callback.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        if (listener != null) {
            oa.addListener(listener);
        }
        oa.setDuration(time);
        oa.start();
    }

    public static void hideAlpha(View view, long time) {
        hideAlpha(view, time, null);
    }

    public static void hideAlpha(View view, long time, Animator.AnimatorListener listener) {
        // The fade ends at alpha 0 but leaves visibility and layout alone, so the hidden view
        // still takes up space and can still receive touches.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        if (listener != null) {
            oa.addListener(listener);
        }
        oa.setDuration(time);
        oa.start();
    }

}
