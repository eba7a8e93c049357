package com.zenvelia.android.auth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Sends a WeChat webpage share with the delivered bitmap and passes withSource through. A missing
 * bitmap falls back to a bundled resource image.
 */
final class ShareImageFlagCallback
  extends ImageLoadCallback
{
  final Activity activity;
  final String extra;
  final String link;
  final String summary;
  final String title;
  final boolean withSource;

  ShareImageFlagCallback(Activity activity, String title, String summary, String link, String extra, boolean withSource)
  {
    this.activity = activity;
    this.title = title;
    this.summary = summary;
    this.link = link;
    this.extra = extra;
    this.withSource = withSource;
  }

  @Override
  public final void a()
  {
    ShareUtils.sendWeChatWebpage(this.activity, this.title, this.summary, this.link, BitmapFactory.decodeResource(this.activity.getResources(), 2130903118), this.withSource);
  }

  @Override
  public final void a(Bitmap bitmap)
  {
    // A null bitmap takes the fallback path in a().
    if (bitmap != null)
    {
      ShareUtils.sendWeChatWebpage(this.activity, this.title, this.summary, this.link, bitmap, this.withSource);
      return;
    }
    a();
  }
}
