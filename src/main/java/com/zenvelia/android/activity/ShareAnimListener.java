/*
 * Animation listener for the share screen. When the animation starts it shows sharePanel. When it
 * ends it plays the animation queue returned by startLoading on shareIcon, then posts message 1 to
 * the activity's handler after 100 ms.
 */
package com.zenvelia.android.activity;

import android.view.View;
import android.view.animation.Animation;

import com.zenvelia.android.auth.AnimationQueuePlayer;

final class ShareAnimListener implements Animation.AnimationListener {
    final ShareActivity activity;

    ShareAnimListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.activity.sharePanel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        AnimationQueuePlayer animationQueuePlayer = new AnimationQueuePlayer();
        animationQueuePlayer.setQueue(this.activity.startLoading());
        animationQueuePlayer.play(this.activity.shareIcon);
        this.activity.handler.sendEmptyMessageDelayed(1, 100L);
    }
}
