/*
 * Stand-in for the QQ connect SDK's get_user_info request, which cannot be had here.
 * The QQ open API cannot be reached from this host: the request reports an error, posted to the
 * main thread.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "QQ open API not reachable"));
            }
        });
    }
}
