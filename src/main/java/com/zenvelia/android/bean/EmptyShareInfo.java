/*
 * Implements ShareInfo with every getter returning null, for use wherever share data is expected
 * but there is no title, text, link or picture.
 */
package com.zenvelia.android.bean;

public class EmptyShareInfo implements ShareInfo {
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public String getWeiboContent() {
        return null;
    }

    @Override
    public String getWeixinFriend() {
        return null;
    }

    @Override
    public String getSharePic() {
        return null;
    }
}
