/*
 * Stand-in for the Weibo SDK's log, which cannot be had here.
 */
package com.sina.weibo.sdk.c;

import android.util.Log;

public final class a_2 {

    private a_2() {
    }

    public static void c(String tag, String msg) {
        Log.w(tag, msg);
    }
}
