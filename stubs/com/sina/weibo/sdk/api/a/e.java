/*
 * Stand-in for the Weibo SDK's base response, which cannot be had here.
 */
package com.sina.weibo.sdk.api.a;

public class e {

    /** Error code; 0 is OK. */
    public int b;
}
