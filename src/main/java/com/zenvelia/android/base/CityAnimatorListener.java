/*
 * Keeps the city switch button disabled while the click-started arrow rotation runs and enables it
 * again when the animation ends, so taps during that 300 ms turn are ignored. It reaches the
 * button through the click listener's fragment field.
 */
package com.zenvelia.android.base;

import android.animation.Animator;

final class CityAnimatorListener implements Animator.AnimatorListener {
	final CityClickListener clickListener;
	
	CityAnimatorListener(CityClickListener clickListener) {
    	this.clickListener = clickListener;
	}
	/* (non-Javadoc)
	 * @see android.animation.Animator.AnimatorListener#onAnimationStart(android.animation.Animator)
	 */
	@Override
	public final void onAnimationStart(Animator animation) {
		clickListener.fragment.switchButton.setEnabled(false);
	}

	/* (non-Javadoc)
	 * @see android.animation.Animator.AnimatorListener#onAnimationRepeat(android.animation.Animator)
	 */
	@Override
	public final void onAnimationRepeat(Animator animation) {
	}

	/* (non-Javadoc)
	 * @see android.animation.Animator.AnimatorListener#onAnimationEnd(android.animation.Animator)
	 */
	@Override
	public final void onAnimationEnd(Animator animation) {
		// This is the only place the button is turned back on; onAnimationCancel leaves it alone.
		clickListener.fragment.switchButton.setEnabled(true);
	}

	/* (non-Javadoc)
	 * @see android.animation.Animator.AnimatorListener#onAnimationCancel(android.animation.Animator)
	 */
	@Override
	public final void onAnimationCancel(Animator animation) {
	}
}
