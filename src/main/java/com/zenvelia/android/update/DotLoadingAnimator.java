/*
 * Runs a staged three-dot loading animation on dots supplied through the setters. The constructor
 * loads six view animations, three from the slide-in resource and three from the fade resource.
 * Each animation is bound to a lazily created AnimationEndListener tagged with its own number: 1
 * for slide-in, 2 for fade-in and 3 to 6 for rises A to D. start posts delayed messages to an
 * UpdateStepHandler built around this object. The dots, rise animations, rise listeners and
 * stopped flag are package-visible, so other classes in the package can read them.
 */
package com.zenvelia.android.update;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zenvelia.android.R;

public final class DotLoadingAnimator {
	ImageView firstDot;
	ImageView secondDot;
	ImageView thirdDot;
	Context context;
	private AnimationEndListener fadeInListener;
	private AnimationEndListener slideInListener;
	AnimationEndListener riseListenerA;
	AnimationEndListener riseListenerB;
	AnimationEndListener riseListenerC;
	AnimationEndListener riseListenerD;
	/**
	 * step starts at 1, and advanceStep can only set it to 2, so once advanced every later start
	 * runs the fade-in stage instead of the slide-in stage.
	 */
	private int step = 1;
	private Animation slideInAnimation;
	private Animation fadeInAnimation;
	Animation riseAnimationA;
	Animation riseAnimationB;
	Animation riseAnimationC;
	Animation riseAnimationD;
	boolean stopped = false;
	/**
	 * Receives the messages 1 and 3 that start posts with a 300 ms delay; stop removes messages 1
	 * to 4.
	 */
	Handler handler = new UpdateStepHandler(this);

	public DotLoadingAnimator(Context context) {
		this.context = context;
		slideInAnimation = AnimationUtils.loadAnimation(context,
				R.anim.slide_in);
		fadeInAnimation = AnimationUtils.loadAnimation(context,
				R.anim.toolbar_dialog_loading_fade);
		riseAnimationA = AnimationUtils.loadAnimation(context,
				R.anim.slide_in);
		riseAnimationB = AnimationUtils.loadAnimation(context,
				R.anim.toolbar_dialog_loading_fade);
		riseAnimationC = AnimationUtils.loadAnimation(context,
				R.anim.slide_in);
		riseAnimationD = AnimationUtils.loadAnimation(context,
				R.anim.toolbar_dialog_loading_fade);
	}

	/**
	 * Listener 3 is created on first use and reused, and setting it before each start keeps the
	 * animation bound to it. Unlike B and D, A and C take the dot to animate.
	 */
	final void startRiseA(View dot) {
		if (riseListenerA == null)
			riseListenerA = new AnimationEndListener(this, 3);
		riseAnimationA.setAnimationListener(riseListenerA);
		dot.startAnimation(riseAnimationA);
	}

	final void startRiseC(View dot) {
		if (riseListenerC == null)
			riseListenerC = new AnimationEndListener(this, 5);
		riseAnimationC.setAnimationListener(riseListenerC);
		dot.startAnimation(riseAnimationC);
	}

	/**
	 * Always animates the third dot, with listener 4; the animation is reloaded from the fade
	 * resource if the field is null.
	 */
	final void startRiseB() {
		if (riseListenerB == null)
			riseListenerB = new AnimationEndListener(this, 4);
		if (riseAnimationB == null)
			riseAnimationB = AnimationUtils.loadAnimation(context,
					R.anim.toolbar_dialog_loading_fade);
		riseAnimationB.setAnimationListener(riseListenerB);
		thirdDot.startAnimation(riseAnimationB);
	}

	/**
	 * Always animates the first dot, with listener 6, in the same way as startRiseB.
	 */
	final void startRiseD() {
		if (riseListenerD == null)
			riseListenerD = new AnimationEndListener(this, 6);
		if (riseAnimationD == null)
			riseAnimationD = AnimationUtils.loadAnimation(context,
					R.anim.toolbar_dialog_loading_fade);
		riseAnimationD.setAnimationListener(riseListenerD);
		firstDot.startAnimation(riseAnimationD);
	}

	/**
	 * Starts a wave: the second, third and first dot rise one after the other (rise A, B, D),
	 * and 300 ms after the first dot's rise message 4 starts the next wave, until stop.
	 */
	final void riseStep() {
		startRiseA(secondDot);
	}

	public final void setSecondDot(ImageView secondDot) {
		this.secondDot = secondDot;
	}

	public final void setFirstDot(ImageView firstDot) {
		this.firstDot = firstDot;
	}

	public final void setThirdDot(ImageView thirdDot) {
		this.thirdDot = thirdDot;
	}

	public final void advanceStep() {
		step = 2;
	}

	/**
	 * All three dots must be set first. Step 1 slides the second dot in and posts message 1 after
	 * 300 ms, which slides the third and then the first dot in; the second dot then fades in.
	 * Step 2 fades it in and posts message 3 after 300 ms. The end of the fade starts the rising
	 * waves (riseStep). Any other step does nothing.
	 */
	public final void start() {
		stopped = false;
		switch (step) {
		default:
			return;
		case 1:
			this.slideIn(this.secondDot);
			handler.sendEmptyMessageDelayed(1, 300L);
			return;
		case 2:
			this.fadeInDot();
			handler.sendEmptyMessageDelayed(3, 300L);
			return;
		}
	}

	/**
	 * Pending messages are removed before the animations are cancelled and the dots cleared. Every
	 * animation and dot is null-checked, so stop works before the setters run, and stopped is set
	 * only at the end.
	 */
	public final void stop() {
		handler.removeMessages(1);
		handler.removeMessages(2);
		handler.removeMessages(3);
		handler.removeMessages(4);
		if (riseAnimationC != null)
			riseAnimationC.cancel();
		if (riseAnimationD != null)
			riseAnimationD.cancel();
		if (riseAnimationA != null)
			riseAnimationA.cancel();
		if (riseAnimationB != null)
			riseAnimationB.cancel();
		if (slideInAnimation != null)
			slideInAnimation.cancel();
		if (fadeInAnimation != null)
			fadeInAnimation.cancel();
		if (secondDot != null)
			secondDot.clearAnimation();
		if (firstDot != null)
			firstDot.clearAnimation();
		if (thirdDot != null)
			thirdDot.clearAnimation();
		stopped = true;
	}

	/**
	 * Fades the second dot in with listener 2, reusing one fade animation.
	 */
	final void fadeInDot() {
		if (fadeInListener == null)
			fadeInListener = new AnimationEndListener(this, 2);
		if (fadeInAnimation == null)
			fadeInAnimation = AnimationUtils.loadAnimation(context,
					R.anim.toolbar_dialog_loading_fade);
		fadeInAnimation.setAnimationListener(fadeInListener);
		secondDot.startAnimation(fadeInAnimation);
	}

	/**
	 * Slides the given dot in with listener 1; one slideInAnimation object is shared by every dot
	 * it is started on.
	 */
	final void slideIn(View dot) {
		if (slideInListener == null)
			slideInListener = new AnimationEndListener(this, 1);
		if (slideInAnimation == null)
			slideInAnimation = AnimationUtils.loadAnimation(context,
					R.anim.slide_in);
		slideInAnimation.setAnimationListener(slideInListener);
		dot.startAnimation(slideInAnimation);
	}
}
