/*
 * Stand-in for the WeChat SDK's send-message (share) response, which cannot be had here.
 */
package com.tencent.mm.sdk.modelmsg;

public class j extends com.tencent.mm.sdk.d.b {
}
