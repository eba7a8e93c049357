/*
 * Reveals one share button each time an animation it listens to starts, choosing the button by the
 * activity's mAnimIndex. The listener only reads that index and never changes it, so the activity
 * must change it between starts for a different button to appear.
 */
package com.zenvelia.android.activity;

import android.view.animation.Animation;

import com.zenvelia.android.update.AnimUtils;

/**
 * 分享显示效果
 *
 */
final class ShareTabFadeListener implements Animation.AnimationListener {
    final ShareActivity activity;

    ShareTabFadeListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Indexes 0 to 5 map in turn to wechatButton, wechatMomentsButton, qqButton, qzoneButton,
        // weiboButton and copyLinkButton; any other value does nothing. Each case sets the
        // button's alpha to 1, then calls AnimUtils.fadeIn on it with 200 and no listener.
        switch (activity.mAnimIndex) {
            case 0:
                activity.wechatButton.setAlpha(1);
                AnimUtils.fadeIn(activity.wechatButton,
                                 200,
                                 null);
                break;
            case 1:
                activity.wechatMomentsButton.setAlpha(1);
                AnimUtils.fadeIn(activity.wechatMomentsButton,
                                 200,
                                 null);
                break;
            case 2:
                activity.qqButton.setAlpha(1);
                AnimUtils.fadeIn(activity.qqButton,
                                 200,
                                 null);
                break;
            case 3:
                activity.qzoneButton.setAlpha(1);
                AnimUtils.fadeIn(activity.qzoneButton,
                                 200,
                                 null);
                break;
            case 4:
                activity.weiboButton.setAlpha(1);
                AnimUtils.fadeIn(activity.weiboButton,
                                 200,
                                 null);
                break;
            case 5:
                activity.copyLinkButton.setAlpha(1);
                AnimUtils.fadeIn(activity.copyLinkButton,
                                 200,
                                 null);
                break;
            default:
                break;
        }
    }
}
