/*
 * A three-dot loading indicator shown in a lazily built transparent dialog. The constructor
 * inflates the content, starts one shared dot animation on all three dots and hands them to a
 * DotLoadingAnimator. show builds the dialog if needed, shows it once and starts the animator.
 * hide stops the animator and dismisses the dialog either at once or after a 500 ms background
 * fade handled by DismissOnEndListener. setDimmed switches to a dimmed, non-cancelable variant.
 */
package com.zenvelia.android.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zenvelia.android.R;
import com.zenvelia.android.update.AnimUtils;
import com.zenvelia.android.update.DotLoadingAnimator;

public final class LoadingDialog {
	/**
	 * Package access lets DismissOnEndListener check and dismiss it when the fade ends.
	 */
	Dialog dialog; // NOT private
	private Context context;

	private View contentView;
	private View backgroundView;
	private ImageView firstDot;
	private ImageView secondDot;
	private ImageView thirdDot;
	private float dimAmount = 0.0F;
	private DotLoadingAnimator dotAnimator;

	@SuppressLint("InflateParams")
	public LoadingDialog(Context context) {
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.toolbar_dialog_loading_content, null);
		backgroundView = contentView.findViewById(R.id.background);
		// The background starts fully transparent and becomes opaque only in setDimmed.
		backgroundView.getBackground().setAlpha(0);
		firstDot = (ImageView) contentView.findViewById(R.id.loading_point1);
		secondDot = (ImageView) contentView.findViewById(R.id.loading_point2);
		thirdDot = (ImageView) contentView.findViewById(R.id.loading_point3);
		dotAnimator = new DotLoadingAnimator(context);
		dotAnimator.setSecondDot(secondDot);
		dotAnimator.setFirstDot(firstDot);
		dotAnimator.setThirdDot(thirdDot);
		Animation dotAnimation = AnimationUtils.loadAnimation(context,
				R.anim.toolbar_dialog_loading_dots);
		// One Animation object drives all three dots, so they run in step.
		firstDot.startAnimation(dotAnimation);
		secondDot.startAnimation(dotAnimation);
		thirdDot.startAnimation(dotAnimation);
	}

	private void ensureDialog() {
		if (dialog == null) {
			dialog = new Dialog(context, R.style.TransparentDialog);
			dialog.setContentView(contentView);
			dialog.setCanceledOnTouchOutside(false);
			applyWindowAttributes();
		}
	}

	/**
	 * setDimmed re-runs this because dimAmount is read here. Until then the dim flag is set with
	 * an amount of 0, so nothing behind is darkened.
	 */
	private void applyWindowAttributes() {
		WindowManager.LayoutParams layoutParams = dialog.getWindow()
				.getAttributes();
		layoutParams.dimAmount = dimAmount;
		dialog.getWindow().setAttributes(layoutParams);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	public final void setDimmed() {
		ensureDialog();
		dialog.setCancelable(false);
		dimAmount = 0.2F;
		backgroundView.getBackground().setAlpha(255);
		applyWindowAttributes();
	}

	public final void show() {
		ensureDialog();
		if (dialog.isShowing())
			return;
		dialog.show();
		dotAnimator.start();
	}

	public final void hide(boolean fade) {
		ensureDialog();
		dotAnimator.stop();
		if (fade) {
			AnimUtils.fadeOut(backgroundView, 500L,
					new DismissOnEndListener(this));
			return;
		}
		if (dialog == null)
			return;
		if (!dialog.isShowing())
			return;
		dialog.dismiss();
	}
}
