/*
 * Dismisses a LoadingDialog's dialog when the fade-out started by its hide method ends. It skips a
 * dialog that is absent or already hidden.
 */
package com.zenvelia.android.dialog;

import android.animation.Animator;

final class DismissOnEndListener implements Animator.AnimatorListener {
	final LoadingDialog loadingDialog;

	DismissOnEndListener(LoadingDialog dialog) {
		loadingDialog = dialog;
	}

	public final void onAnimationStart(Animator animation) {
	}

	public final void onAnimationRepeat(Animator animation) {
	}

	public final void onAnimationEnd(Animator animation) {
		if (loadingDialog.dialog == null)
			return;
		if (!loadingDialog.dialog.isShowing())
			return;
		loadingDialog.dialog.dismiss();
	}

	/**
	 * A cancelled fade also dismisses, so an interrupted fade-out does not leave the dialog on
	 * screen.
	 */
	public final void onAnimationCancel(Animator animation) {
		if (loadingDialog.dialog == null)
			return;
		if (!loadingDialog.dialog.isShowing())
			return;
		loadingDialog.dialog.dismiss();
	}
}
