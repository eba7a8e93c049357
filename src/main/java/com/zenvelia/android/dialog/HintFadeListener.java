/*
 * Chains the hint's fade-in to its fade-out: when the fade-in ends, it asks the HintController to
 * schedule the delayed fade-out; other events are ignored.
 */
package com.zenvelia.android.dialog;

import android.animation.Animator;

final class HintFadeListener implements Animator.AnimatorListener {
	final HintController controller;

	HintFadeListener(HintController controller) {
		this.controller = controller;
	}

	public final void onAnimationStart(Animator animation) {
	}

	public final void onAnimationEnd(Animator animation) {
		controller.scheduleFadeOut();
	}

	public final void onAnimationCancel(Animator animation) {
	}

	public final void onAnimationRepeat(Animator animation) {
	}
}
