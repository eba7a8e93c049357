package com.zenvelia.android.auth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Sends title and text to Weibo with the delivered bitmap, or with a bundled resource image when
 * none is delivered.
 */
final class WeiboImageCallback
  extends ImageLoadCallback
{
  final Activity activity;
  final com.sina.weibo.sdk.api.a.i request;
  final String text;
  final String title;

  WeiboImageCallback(Activity activity, com.sina.weibo.sdk.api.a.i shareApi, String title, String text)
  {
    this.activity = activity;
    this.request = shareApi;
    this.title = title;
    this.text = text;
  }

  @Override
  public final void a()
  {
    ShareUtils.sendWeiboMessage(this.request, this.title, this.text, BitmapFactory.decodeResource(this.activity.getResources(), 2130903229));
  }

  @Override
  public final void a(Bitmap bitmap)
  {
    // A null bitmap is handled like the no-argument callback.
    if (bitmap != null)
    {
      ShareUtils.sendWeiboMessage(this.request, this.title, this.text, bitmap);
      return;
    }
    a();
  }
}
