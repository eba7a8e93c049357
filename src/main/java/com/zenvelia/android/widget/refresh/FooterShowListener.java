package com.zenvelia.android.widget.refresh;

import android.view.animation.Animation;

/**
 * End of the footer's show animation: the bars are back, so QuickReturnList may hide them again.
 */
final class FooterShowListener implements Animation.AnimationListener {

    final QuickReturnList quickReturnList;

    FooterShowListener(QuickReturnList quickReturnList) {
        this.quickReturnList = quickReturnList;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        quickReturnList.state2 = 1;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
