package com.zenvelia.android.update;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Alpha fades of a view. The listener (may be null) is attached before start, so it gets the
 * start callback too. Times are in milliseconds.
 */
public final class AnimUtils {

	/**
	 * Alpha 0 to 1.
	 */
	public static void fadeIn(View view, long time, Animator.AnimatorListener listener) {
		animateAlpha(view, time, listener, 0f, 1f);
	}

	/**
	 * Alpha 1 to 0; the visibility is left as it is.
	 */
	public static void fadeOut(View view, long time, Animator.AnimatorListener listener) {
		animateAlpha(view, time, listener, 1f, 0f);
	}

	/**
	 * Same as fadeIn.
	 */
	public static void startAnimation(View view, long time, Animator.AnimatorListener listener) {
		fadeIn(view, time, listener);
	}

	/**
	 * Same as fadeOut.
	 */
	public static void hideView(View view, long time, Animator.AnimatorListener listener) {
		fadeOut(view, time, listener);
	}

	private static void animateAlpha(View view, long time, Animator.AnimatorListener listener,
			float from, float to) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", from, to);
		if (listener != null) {
			animator.addListener(listener);
		}
		animator.setDuration(time);
		animator.start();
	}
}
