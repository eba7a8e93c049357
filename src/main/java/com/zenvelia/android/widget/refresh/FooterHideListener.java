package com.zenvelia.android.widget.refresh;

import android.view.animation.Animation;

/**
 * End of the footer's hide animation: the bars are hidden, so a backward scroll brings them back.
 */
final class FooterHideListener implements Animation.AnimationListener {

    final QuickReturnList quickReturnList;

    FooterHideListener(QuickReturnList quickReturnList) {
        this.quickReturnList = quickReturnList;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        quickReturnList.state2 = 4;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
