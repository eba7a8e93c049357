/*
 * Stand-in for the Weibo SDK's async request runner, which cannot be had here.
 * The Weibo open API cannot be reached from this host: a request is not sent, and the listener is
 * not called back, so no post is reported as made.
 */
package com.sina.weibo.sdk.net;

public final class a_2 {

    private a_2() {
    }

    public static void a(String url, h params, String method, final g listener) {
    }
}
