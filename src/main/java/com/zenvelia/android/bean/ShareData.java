/*
 * Mutable ShareInfo that keeps share text, links and picture in public fields callers set
 * directly. Each getter returns its field as is, so any field left unset reads as null.
 */
package com.zenvelia.android.bean;

public final class ShareData implements ShareInfo {
    public String title;
    public String content;
    public String shareUrl;
    public String weiboContent;
    public String weixinFriend;
    public String sharePic;

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getContent() {
        return content;
    }

    @Override
    public final String getShareUrl() {
        return shareUrl;
    }

    @Override
    public final String getWeiboContent() {
        return weiboContent;
    }

    @Override
    public final String getWeixinFriend() {
        return weixinFriend;
    }

    @Override
    public final String getSharePic() {
        return sharePic;
    }
}
