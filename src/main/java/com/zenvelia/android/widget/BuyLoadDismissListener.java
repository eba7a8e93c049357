package com.zenvelia.android.widget;

import android.animation.Animator;
import android.view.View;

/**
 * End of CustomBuyLoadView's fade-out: the view leaves the layout.
 */
final class BuyLoadDismissListener implements Animator.AnimatorListener {

    final CustomBuyLoadView view;

    BuyLoadDismissListener(CustomBuyLoadView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
