package com.zenvelia.android.auth;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zenvelia.android.database.AppPrefs;

import org.json.JSONObject;

/**
 * QQ sign-in result: with the open id and token, the user's profile (for the gender) is asked for.
 */
final class QQLoginListener implements IUiListener {
    final AuthManager manager;

    QQLoginListener(AuthManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onComplete(Object response) {
        JSONObject json = (JSONObject) response;
        String openId = json.optString("openid");
        String token = json.optString("access_token");
        manager.tencent.setOpenId(openId);
        manager.tencent.setAccessToken(token, json.optString("expires_in"));
        AppPrefs.getInstance().setOtherToken(token);
        new UserInfo(manager.activity, manager.tencent.getQQToken())
                .getUserInfo(new QQUserInfoListener(manager, openId, token));
    }

    @Override
    public final void onError(UiError error) {
        manager.reportFailure();
    }

    @Override
    public final void onCancel() {
        manager.reportCancel();
    }
}
