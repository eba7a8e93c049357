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

  WeiboImageCallback(Activity paramActivity, com.sina.weibo.sdk.api.a.i parami, String paramString1, String paramString2)
  {
    this.activity = paramActivity;
    this.request = parami;
    this.title = paramString1;
    this.text = paramString2;
  }

  @Override
  public final void a()
  {
    ShareUtils.sendWeiboMessage(this.request, this.title, this.text, BitmapFactory.decodeResource(this.activity.getResources(), 2130903229));
  }

  @Override
  public final void a(Bitmap paramBitmap)
  {
    // A null bitmap is handled like the no-argument callback.
    if (paramBitmap != null)
    {
      ShareUtils.sendWeiboMessage(this.request, this.title, this.text, paramBitmap);
      return;
    }
    a();
  }
}
