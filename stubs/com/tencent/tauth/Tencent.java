/*
 * Stand-in for the QQ connect SDK's entry point, which cannot be had here.
 * There is no QQ client or QQ web login on this host: login reports a cancel and a share reports
 * an error, each posted to the main thread. It never reports a sign-in or a share.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
    }

    /** The token of the last login, for the user-info request. */
    public com.tencent.connect.QQToken getQQToken() {
        return new com.tencent.connect.QQToken();
    }

    public void setAccessToken(String token, String expiresIn) {
    }

    public void setOpenId(String openId) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    private static void notInstalled(final IUiListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "QQ not installed"));
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
