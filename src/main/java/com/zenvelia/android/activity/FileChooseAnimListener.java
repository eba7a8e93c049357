/*
 * Animation listener that makes the file chooser's sheetView visible as soon as its animation
 * starts, so the sheet is drawn for the whole animation; repeat and end do nothing.
 */
package com.zenvelia.android.activity;

import android.view.View;
import android.view.animation.Animation;

final class FileChooseAnimListener implements Animation.AnimationListener {
    final FileChooseActivity activity;

    FileChooseAnimListener(FileChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.activity.sheetView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }
}
