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

  ShareImageFlagCallback(Activity paramActivity, String paramString1, String paramString2, String paramString3, String paramString4, boolean paramBoolean)
  {
    this.activity = paramActivity;
    this.title = paramString1;
    this.summary = paramString2;
    this.link = paramString3;
    this.extra = paramString4;
    this.withSource = paramBoolean;
  }

  @Override
  public final void a()
  {
    ShareUtils.sendWeChatWebpage(this.activity, this.title, this.summary, this.link, BitmapFactory.decodeResource(this.activity.getResources(), 2130903118), this.withSource);
  }

  @Override
  public final void a(Bitmap paramBitmap)
  {
    // A null bitmap takes the fallback path in a().
    if (paramBitmap != null)
    {
      ShareUtils.sendWeChatWebpage(this.activity, this.title, this.summary, this.link, paramBitmap, this.withSource);
      return;
    }
    a();
  }
}
