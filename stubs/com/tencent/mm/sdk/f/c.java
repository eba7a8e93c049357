/*
 * Stand-in for the WeChat SDK's API factory, which cannot be had here.
 */
package com.tencent.mm.sdk.f;

import android.content.Context;

public final class c {

    private c() {
    }

    /** A handle on the WeChat client for this app id. */
    public static a_2 a(Context context, String appId, boolean checkSignature) {
        return new a_2(context, appId);
    }
}
