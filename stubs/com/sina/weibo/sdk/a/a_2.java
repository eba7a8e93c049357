/*
 * Stand-in for the Weibo SDK's access token, which cannot be had here.
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public final class a_2 {

    private String uid = "";
    private String token = "";

    /** Reads an auth result (uid, access_token). */
    public static a_2 a(Bundle values) {
        a_2 t = new a_2();
        if (values != null) {
            t.uid = values.getString("uid", "");
            t.token = values.getString("access_token", "");
        }
        return t;
    }

    /** The access token. */
    public String c() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}
