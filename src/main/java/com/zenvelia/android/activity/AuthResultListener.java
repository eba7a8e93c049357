/*
 * Receives the outcome of an AuthManager login and reports it on the auth screen. Each outcome
 * first stops the loading indicator and shows a toast. Only success also stores the returned user
 * through AuthManager.saveLogin and then finishes the activity with a positive result.
 */
package com.zenvelia.android.activity;

import com.zenvelia.android.R;
import com.zenvelia.android.auth.AuthCallback;
import com.zenvelia.android.auth.AuthManager;
import com.zenvelia.android.model.UserResponse;
import com.zenvelia.android.update.ToastUtils;

final class AuthResultListener implements AuthCallback {
    final AuthActivity activity;

    AuthResultListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoginSuccess(UserResponse userResponse) {
        this.activity.stopLoading();
        // The login is saved before finishing, so it is already stored when the caller receives
        // the result.
        AuthManager.saveLogin(this.activity, userResponse);
        ToastUtils.showToast(this.activity, (int) R.string.msg_auth_login_success);
        this.activity.finishWithResult(true);
    }

    @Override
    public final void onLoginFailure() {
        this.activity.stopLoading();
        ToastUtils.showToast(this.activity, (int) R.string.msg_auth_login_failure);
    }

    @Override
    public final void onLoginCancel() {
        this.activity.stopLoading();
        ToastUtils.showToast(this.activity, (int) R.string.msg_auth_login_cancel);
    }
}
