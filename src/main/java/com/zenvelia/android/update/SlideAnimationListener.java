package com.zenvelia.android.update;

import android.view.View;
import android.view.animation.Animation;

final class SlideAnimationListener implements
		Animation.AnimationListener {
	final SlideToggle owner;
	final View view;

	SlideAnimationListener(final SlideToggle owner, final View view) {
		this.owner = owner;
		this.view = view;
	}

	/**
	 * Keeps the view shown once the slide ends, and clears animating so slideUp can run again.
	 */
	public final void onAnimationEnd(final Animation animation) {
		view.setVisibility(View.VISIBLE);
		owner.animating = false;
	}

	public final void onAnimationRepeat(final Animation animation) {
	}

	public final void onAnimationStart(final Animation animation) {
	}
}
