package com.zenvelia.android.auth;

import android.view.View;
import android.view.animation.Animation;

import com.zenvelia.android.model.AnimationQueueModel;

import java.util.List;

/**
 * Plays the queued animations on one view, one after another. Each entry's listener (may be null)
 * gets that entry's callbacks.
 */
public final class AnimationQueuePlayer {
    private List<AnimationQueueModel> queue;

    public final void setQueue(List<AnimationQueueModel> queue) {
        this.queue = queue;
    }

    public final void play(View view) {
        playFrom(view, 0);
    }

    final void playFrom(View view, int index) {
        if (queue == null || index >= queue.size()) {
            return;
        }
        AnimationQueueModel entry = queue.get(index);
        entry.mAnim.setAnimationListener(new QueueStepListener(this, view, index, entry.listener));
        view.startAnimation(entry.mAnim);
    }
}
