/*
 * Stand-in for the WeChat SDK's API handle, which cannot be had here.
 * There is no WeChat client on this host: it reports the client as not installed, sends no
 * request and never reports a sign-in or a share it did not see.
 */
package com.tencent.mm.sdk.f;

import android.content.Context;
import android.content.Intent;

public final class a_2 {

    /**
     * Extra of an Intent the client would send back: the response type. A sign-in or share answer
     * is always a cancel: no client signed anyone in or sent anything.
     */
    public static final String EXTRA_TYPE = "wx_type";
    /** Response types: 1 sign-in, 2 send message. */
    public static final int TYPE_AUTH = 1;
    public static final int TYPE_SEND = 2;

    a_2(Context context, String appId) {
    }

    /** Registers the app with the client. */
    public boolean register(String appId) {
        return false;
    }

    public boolean isInstalled() {
        return false;
    }

    /** Asks the client for a sign-in; not sent without a client. */
    public boolean sendAuth(String scope, String state) {
        return false;
    }

    /** Shares a web page (timeline or chat); not sent without a client. */
    public boolean sendWebpage(String url, String title, String description, byte[] thumb,
            boolean timeline) {
        return false;
    }

    /**
     * Reads a response Intent from the client and hands it to the handler. Returns false for an
     * Intent that carries none.
     */
    public boolean a(Intent intent, b handler) {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        com.tencent.mm.sdk.d.b resp;
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case TYPE_AUTH:
                resp = new com.tencent.mm.sdk.modelmsg.g();
                resp.a = -2;
                break;
            case TYPE_SEND:
                resp = new com.tencent.mm.sdk.modelmsg.j();
                resp.a = -2;
                break;
            default:
                return false;
        }
        handler.a(resp);
        return true;
    }
}
