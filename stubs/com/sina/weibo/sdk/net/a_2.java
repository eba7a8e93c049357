/*
 * Stand-in for the Weibo SDK's async request runner, which cannot be had here.
 * The Weibo open API cannot be reached from this host: every request reports a failure to its
 * listener, posted to the main thread.
 */
package com.sina.weibo.sdk.net;

import android.os.Handler;
import android.os.Looper;

public final class a_2 {

    private a_2() {
    }

    public static void a(String url, h params, String method, final g listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a();
            }
        });
    }
}
