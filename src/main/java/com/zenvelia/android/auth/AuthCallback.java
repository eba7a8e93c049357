package com.zenvelia.android.auth;

import com.zenvelia.android.model.UserResponse;

/**
 * Outcome of a third-party login run by {@link AuthManager}.
 */
public interface AuthCallback {

    void onLoginSuccess(UserResponse userResponse);

    void onLoginFailure();

    void onLoginCancel();
}
