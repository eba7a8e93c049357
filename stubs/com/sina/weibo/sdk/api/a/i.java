/*
 * Stand-in for the Weibo SDK's share API, which cannot be had here.
 * There is no Weibo client on this host: it reports the client as not installed and sends nothing.
 */
package com.sina.weibo.sdk.api.a;

import android.content.Context;
import android.graphics.Bitmap;

public final class i {

    private i() {
    }

    public static i create(Context context, String appKey) {
        return new i();
    }

    public boolean isInstalled() {
        return false;
    }

    public boolean register() {
        return false;
    }

    /** Sends text and image to the client; not sent without a client. */
    public boolean sendRequest(String text, Bitmap image) {
        return false;
    }
}
