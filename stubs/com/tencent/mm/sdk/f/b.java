/*
 * Stand-in for the WeChat SDK's event handler interface, which cannot be had here.
 */
package com.tencent.mm.sdk.f;

public interface b {

    /** A response from the WeChat client. */
    void a(com.tencent.mm.sdk.d.b resp);
}
