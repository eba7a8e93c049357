/*
 * slideUp measures the view unconstrained to learn its height and, on its first call, builds one
 * TranslateAnimation from minus that height down to 0. It starts the slide only on a GONE view,
 * and the animating flag blocks further calls until SlideAnimationListener clears it at the end.
 */
package com.zenvelia.android.update;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Makes a gone view visible and slides it in from above its own height.
 */
public final class SlideToggle {
	private TranslateAnimation slideAnimation;
	private int duration = 150;
	private int startOffset = 0;
	boolean animating = false;

	/**
	 * Affects only an animation not yet built, because duration is read once when slideAnimation
	 * is created.
	 */
	public final void setDuration() {
		duration = 200;
	}

	public final void slideUp(View view) {
		if (animating)
			return;

		view.measure(
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		if (slideAnimation == null) {

			// translate animation
			slideAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f,
					Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
					-view.getMeasuredHeight(), Animation.ABSOLUTE, 0f);
			slideAnimation.setDuration(duration);
			slideAnimation.setStartOffset(startOffset);
			slideAnimation.setAnimationListener(new SlideAnimationListener(
					this, view));
		}

		if (view.getVisibility() == View.GONE) {
			view.setVisibility(View.VISIBLE);
			view.startAnimation(slideAnimation);
			animating = true;
		}
	}
}
