/*
 * Base for Weibo API wrappers. It holds the token passed in by subclasses, and executeRequest
 * checks its inputs, adds an "access_token" parameter from authToken and forwards the request.
 */
package com.zenvelia.android.weibo;

import android.text.TextUtils;

import com.sina.weibo.sdk.net.g;

abstract class WeiboApiBase {
    private static final String tag = com.zenvelia.android.weibo.WeiboApiBase.class.getName();

    protected com.sina.weibo.sdk.a.a_2 authToken;

    public WeiboApiBase(com.sina.weibo.sdk.a.a_2 authToken) {
        this.authToken = authToken;
    }

    protected final void executeRequest(String url, com.sina.weibo.sdk.net.h params, String httpMethod,
            g listener) {
        // Logs "Argument error!" and sends nothing when the token, URL, method or listener is
        // missing.
        if ((authToken == null) || (TextUtils.isEmpty(url)) || (TextUtils.isEmpty(httpMethod))
                || (listener == null)) {
            com.sina.weibo.sdk.c.a_2.c(tag, "Argument error!");
            return;
        }

        params.a("access_token", authToken.c());

        com.sina.weibo.sdk.net.a_2.a(url, params, httpMethod, listener);
    }
}
