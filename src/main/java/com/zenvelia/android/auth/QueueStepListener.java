package com.zenvelia.android.auth;

import android.view.View;
import android.view.animation.Animation;

/**
 * Forwards one queue entry's callbacks to its own listener and starts the next entry at its end.
 */
final class QueueStepListener implements Animation.AnimationListener {
    final AnimationQueuePlayer player;
    final View view;
    final int index;
    final Animation.AnimationListener listener;

    QueueStepListener(AnimationQueuePlayer player, View view, int index,
            Animation.AnimationListener listener) {
        this.player = player;
        this.view = view;
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (listener != null) {
            listener.onAnimationStart(animation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        if (listener != null) {
            listener.onAnimationRepeat(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
        player.playFrom(view, index + 1);
    }
}
