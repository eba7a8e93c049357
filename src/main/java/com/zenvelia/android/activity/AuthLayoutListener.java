package com.zenvelia.android.activity;

import android.view.ViewTreeObserver;

/**
 * Fires after every layout pass of the tree, so showPendingHint runs repeatedly.
 */
final class AuthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AuthActivity activity;

    AuthLayoutListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.showPendingHint();
    }
}
