package com.zenvelia.android.auth;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * After authorisation, shares title and text to Weibo together with an image.
 */
final class WeiboShareListener
  implements com.sina.weibo.sdk.a.d
{
  final Activity activity;
  final String imagePath;
  final String text;
  final String title;

  WeiboShareListener(String paramString1, Activity paramActivity, String paramString2, String paramString3)
  {
    this.imagePath = paramString1;
    this.activity = paramActivity;
    this.title = paramString2;
    this.text = paramString3;
  }

  @Override
  public final void a()
  {
  }

  @Override
  public final void a(Bundle paramBundle)
  {
    com.sina.weibo.sdk.a.a_2 localAuthInfo = com.sina.weibo.sdk.a.a_2.a(paramBundle);
    // Without a path, a bundled resource image is shared. With a path, the image loader loads it and
    // ShareImageCallback completes the share.
    if (this.imagePath == null)
    {
      ShareUtils.shareWeiboImage(localAuthInfo, this.activity, this.title, this.text, BitmapFactory.decodeResource(this.activity.getResources(), 2130903229));
      return;
    }
    ImageLoader.getInstance().loadImage(this.imagePath, new ShareImageCallback(this, localAuthInfo));
  }

  @Override
  public final void b()
  {
  }
}
