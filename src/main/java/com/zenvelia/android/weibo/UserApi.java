/*
 * Wraps Weibo user endpoints. A static table maps keys 0 to 2 to endpoint URLs. fetchUserInfo
 * issues a GET to entry 0 with a "uid" parameter through WeiboApiBase.executeRequest, which adds
 * the access token.
 */
package com.zenvelia.android.weibo;

import android.util.SparseArray;

import com.sina.weibo.sdk.net.g;
import com.sina.weibo.sdk.net.h;

public final class UserApi extends WeiboApiBase {
    private static final SparseArray<String> urls;

    static {
        urls = new SparseArray();

        urls.put(0, "https://api.weibo.com/2/users/show.json");

        urls.put(1, "https://api.weibo.com/2/users/domain_show.json");

        urls.put(2, "https://api.weibo.com/2/users/counts.json");
    }

    public UserApi(com.sina.weibo.sdk.a.a_2 authToken) {
        super(authToken);
    }

    public final void fetchUserInfo(long uid, g listener) {
        h params = new h();

        params.a("uid", uid);

        executeRequest((String) urls.get(0), params, "GET", listener);
    }
}
