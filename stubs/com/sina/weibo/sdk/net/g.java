/*
 * Stand-in for the Weibo SDK's request listener, which cannot be had here.
 */
package com.sina.weibo.sdk.net;

public interface g {

    /** Failed. */
    void a();

    /** The answer (JSON). */
    void a(String response);
}
