package com.zenvelia.android.auth;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Completes a Weibo share with the delivered bitmap; the no-argument a() falls back to a bundled
 * resource image.
 */
final class ShareImageCallback
  extends ImageLoadCallback
{
  final WeiboShareListener parent;
  final com.sina.weibo.sdk.a.a_2 response;

  ShareImageCallback(WeiboShareListener parent, com.sina.weibo.sdk.a.a_2 token)
  {
    this.parent = parent;
    this.response = token;
  }

  @Override
  public final void a()
  {
    ShareUtils.shareWeiboImage(this.response, this.parent.activity, this.parent.title, this.parent.text, BitmapFactory.decodeResource(this.parent.activity.getResources(), 2130903118));
  }

  @Override
  public final void a(Bitmap bitmap)
  {
    // A null bitmap takes the same fallback path through a().
    if (bitmap != null)
    {
      ShareUtils.shareWeiboImage(this.response, this.parent.activity, this.parent.title, this.parent.text, bitmap);
      return;
    }
    a();
  }
}
