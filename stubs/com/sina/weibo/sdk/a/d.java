/*
 * Stand-in for the Weibo SDK's auth listener, which cannot be had here.
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface d {

    /** Cancelled. */
    void a();

    /** Authorised; the bundle carries uid and access_token. */
    void a(Bundle values);

    /** Failed. */
    void b();
}
