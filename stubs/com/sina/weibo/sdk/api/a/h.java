/*
 * Stand-in for the Weibo SDK's response handler, which cannot be had here.
 */
package com.sina.weibo.sdk.api.a;

public interface h {

    void a(e response);
}
