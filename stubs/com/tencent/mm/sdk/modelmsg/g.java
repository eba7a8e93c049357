/*
 * Stand-in for the WeChat SDK's sign-in (auth) response, which cannot be had here.
 */
package com.tencent.mm.sdk.modelmsg;

public class g extends com.tencent.mm.sdk.d.b {

    /** The auth code the app exchanges for a token. */
    public String e;
}
