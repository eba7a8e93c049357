/*
 * Serializable share content: title, body, link, picture and per-platform text variants.
 */
package com.zenvelia.android.bean;

import java.io.Serializable;

public interface ShareInfo extends Serializable {
    String getTitle();

    String getContent();

    String getShareUrl();

    String getWeiboContent();

    String getWeixinFriend();

    String getSharePic();
}
