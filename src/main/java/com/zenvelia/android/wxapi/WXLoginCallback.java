/*
 * Receives the outcome of the AuthManager login that WXEntryActivity starts. Each of the three
 * outcomes hides the loading dialog if it exists, shows a toast, and closes the activity through
 * startLoading. Only success also saves the user through AuthManager.saveLogin and broadcasts
 * event 7 ahead of the event 6 that startLoading sends.
 */
package com.zenvelia.android.wxapi;

import com.zenvelia.android.auth.AuthCallback;
import com.zenvelia.android.auth.AuthManager;
import com.zenvelia.android.model.UserResponse;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.library.activitys.ActivityHelper;

final class WXLoginCallback implements AuthCallback {
    final WXEntryActivity activity;

    WXLoginCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoginSuccess(UserResponse user) {
        // Null-checked because the activity only creates the dialog once a g result with status 0
        // arrives.
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.hide(false);
        }
        AuthManager.saveLogin(this.activity, user);
        ToastUtils.showToast(this.activity, 2131427533);

        ActivityHelper.sendEvent(this.activity, 7);
        this.activity.startLoading();
    }

    @Override
    public final void onLoginFailure() {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.hide(false);
        }
        ToastUtils.showToast(this.activity, 2131427339);
        this.activity.startLoading();
    }

    @Override
    public final void onLoginCancel() {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.hide(false);
        }
        ToastUtils.showToast(this.activity, 2131427338);
        this.activity.startLoading();
    }

}
