package com.zenvelia.android.auth;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zenvelia.android.model.TencentUser;
import com.zenvelia.library.utils.JsonUtils;

/**
 * QQ profile result: the gender string ("男" / "女") becomes 1 / 2 (else 0) and the user is sent
 * to the server.
 */
final class QQUserInfoListener implements IUiListener {
    final AuthManager manager;
    final String openId;
    final String token;

    QQUserInfoListener(AuthManager manager, String openId, String token) {
        this.manager = manager;
        this.openId = openId;
        this.token = token;
    }

    @Override
    public final void onComplete(Object response) {
        TencentUser user = JsonUtils.fromJson(response.toString(), TencentUser.class);
        int gender = "男".equals(user.gender) ? 1 : "女".equals(user.gender) ? 2 : 0;
        manager.accountApi.qqLogin(openId, token, manager.longitude(), manager.latitude(), gender);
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
