/*
 * Timer listener that treats a remaining time of zero as one completion report. It dismisses
 * loadView if loaded is already set, and otherwise sets loaded so the page's own completion
 * dismisses it.
 */
package com.zenvelia.android.activity;

import com.zenvelia.android.auth.TickListener;

/**
 * 超时回调
 *
 */
final class WebTimeoutCallback implements TickListener {
    final WebActivity activity;

    WebTimeoutCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick(long remains) {
        if (remains == 0 && activity.loaded) {
            activity.loadView.dismiss();
        }
        if (remains == 0) {
            activity.loaded = true;
        }
    }

}
