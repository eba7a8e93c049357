/*
 * Stand-in for the WeChat SDK's base response, which cannot be had here.
 * Only the error code the code reads is kept.
 */
package com.tencent.mm.sdk.d;

public class b {

    /** Error code: 0 OK, -2 cancelled by the user. */
    public int a;
}
