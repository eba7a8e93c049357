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

  WeiboShareListener(String imagePath, Activity activity, String title, String text)
  {
    this.imagePath = imagePath;
    this.activity = activity;
    this.title = title;
    this.text = text;
  }

  @Override
  public final void a()
  {
  }

  @Override
  public final void a(Bundle values)
  {
    com.sina.weibo.sdk.a.a_2 token = com.sina.weibo.sdk.a.a_2.a(values);
    // Without a path, a bundled resource image is shared. With a path, the image loader loads it and
    // ShareImageCallback completes the share.
    if (this.imagePath == null)
    {
      ShareUtils.shareWeiboImage(token, this.activity, this.title, this.text, BitmapFactory.decodeResource(this.activity.getResources(), 2130903229));
      return;
    }
    ImageLoader.getInstance().loadImage(this.imagePath, new ShareImageCallback(this, token));
  }

  @Override
  public final void b()
  {
  }
}
