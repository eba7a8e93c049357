/*
 * Stand-in for the Weibo SDK's sign-in (SSO / web auth) handler, which cannot be had here.
 * There is no Weibo client or web login on this host: authorize reports a cancel, posted to the
 * main thread as a dismissed login page would. It never reports an authorisation.
 */
package com.sina.weibo.sdk.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class SsoHandler {

    public SsoHandler(Activity activity, String appKey, String redirectUrl, String scope) {
    }

    public void authorize(final d listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a();
            }
        });
    }

    /** The client's answer through onActivityResult; without a client there is none to read. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
