package com.zenvelia.android.auth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.a.SsoHandler;
import com.tencent.tauth.Tencent;
import com.zenvelia.android.R;
import com.zenvelia.android.update.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shares a page to WeChat (chat or Moments), QQ, QZone or Weibo. The picture is loaded first and
 * a bundled image takes its place when it cannot be had.
 */
public final class ShareUtils {
    static final String WEIBO_UPLOAD_URL = "https://api.weibo.com/2/statuses/upload.json";
    /** Longest side of a WeChat thumbnail, in pixels. */
    static final int THUMB_SIZE = 150;

    private ShareUtils() {
    }

    /**
     * Through the Weibo client when it is installed; otherwise a Weibo login, then a post through
     * Weibo's web API.
     */
    public static void shareToWeibo(Activity activity, String text, String url, String picUrl) {
        com.sina.weibo.sdk.api.a.i shareApi = com.sina.weibo.sdk.api.a.i.create(activity, AuthManager.WEIBO_APP_KEY);
        if (shareApi.isInstalled()) {
            shareApi.register();
            ImageLoader.getInstance().loadImage(picUrl, new WeiboImageCallback(activity, shareApi, text, url));
        } else {
            new SsoHandler(activity, AuthManager.WEIBO_APP_KEY, AuthManager.WEIBO_REDIRECT_URL, AuthManager.WEIBO_SCOPE)
                    .authorize(new WeiboShareListener(picUrl, activity, text, url));
        }
    }

    public static void shareToQQ(Activity activity, String title, String summary, String url, String picUrl) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", url);
        params.putString("imageUrl", picUrl);
        params.putString("appName", activity.getString(R.string.app_name));
        Tencent.createInstance(AuthManager.QQ_APP_ID, activity.getApplicationContext())
                .shareToQQ(activity, params, new QQShareListener(activity));
    }

    public static void shareToQZone(Activity activity, String title, String summary, String url, String[] picUrls) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", url);
        params.putStringArrayList("imageUrl", new ArrayList<String>(Arrays.asList(picUrls)));
        Tencent.createInstance(AuthManager.QQ_APP_ID, activity.getApplicationContext())
                .shareToQzone(activity, params, new QQShareListener(activity));
    }

    public static void shareToWeChat(Activity activity, String title, String desc, String url, String picUrl) {
        shareWeChat(activity, title, desc, url, picUrl, false);
    }

    public static void shareToWeChatTimeline(Activity activity, String title, String desc, String url, String picUrl) {
        shareWeChat(activity, title, desc, url, picUrl, true);
    }

    private static void shareWeChat(Activity activity, String title, String desc, String url, String picUrl,
            boolean timeline) {
        if (!wechat(activity).isInstalled()) {
            ToastUtils.showToast(activity, R.string.auth_wx_not_installed);
            return;
        }
        ImageLoader.getInstance().loadImage(picUrl,
                new ShareImageFlagCallback(activity, title, desc, url, picUrl, timeline));
    }

    private static com.tencent.mm.sdk.f.a_2 wechat(Activity activity) {
        com.tencent.mm.sdk.f.a_2 api = com.tencent.mm.sdk.f.c.a(activity, AuthManager.WECHAT_APP_ID, false);
        api.register(AuthManager.WECHAT_APP_ID);
        return api;
    }

    /** Posts the text and picture through Weibo's web API with the token of a Weibo login. */
    public static void shareWeiboImage(com.sina.weibo.sdk.a.a_2 token, Activity activity, String title, String text,
            Bitmap bitmap) {
        com.sina.weibo.sdk.net.h params = new com.sina.weibo.sdk.net.h();
        params.a("access_token", token.c());
        params.a("status", title + " " + text);
        params.a("pic", bitmap);
        com.sina.weibo.sdk.net.a_2.a(WEIBO_UPLOAD_URL, params, "POST", new WeiboNetCallback(activity));
    }

    /** A web page to WeChat: withSource true sends it to Moments, false to a chat. */
    public static void sendWeChatWebpage(Activity activity, String title, String summary, String link, Bitmap thumb,
            boolean withSource) {
        byte[] thumbData = null;
        if (thumb != null) {
            float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(thumb.getWidth(), thumb.getHeight()));
            Bitmap small = Bitmap.createScaledBitmap(thumb, Math.max(1, (int) (thumb.getWidth() * scale)),
                    Math.max(1, (int) (thumb.getHeight() * scale)), true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            small.compress(Bitmap.CompressFormat.JPEG, 85, out);
            thumbData = out.toByteArray();
        }
        wechat(activity).sendWebpage(link, title, summary, thumbData, withSource);
    }

    /** Text and picture to the Weibo client. */
    public static void sendWeiboMessage(com.sina.weibo.sdk.api.a.i shareApi, String title, String text, Bitmap bitmap) {
        shareApi.sendRequest(title + " " + text, bitmap);
    }
}
