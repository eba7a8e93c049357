package com.zenvelia.android.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.a.a_2;
import com.zenvelia.android.database.AppPrefs;

/**
 * Weibo sign-in result: an authorised uid and token are sent to the server.
 */
final class WeiboAuthListener implements com.sina.weibo.sdk.a.d {
    final AuthManager manager;

    WeiboAuthListener(AuthManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a() {
        manager.weiboLogin = false;
        manager.reportCancel();
    }

    @Override
    public final void a(Bundle values) {
        manager.weiboLogin = false;
        a_2 token = a_2.a(values);
        AppPrefs.getInstance().setOtherToken(token.c());
        manager.accountApi.weiboLogin(token.getUid(), token.c(), manager.longitude(), manager.latitude());
    }

    @Override
    public final void b() {
        manager.weiboLogin = false;
        manager.reportFailure();
    }
}
