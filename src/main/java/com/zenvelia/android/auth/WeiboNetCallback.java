package com.zenvelia.android.auth;

import android.app.Activity;

import com.zenvelia.android.update.ToastUtils;

/**
 * Both callbacks show the same toast; the string passed to a(String) is not displayed.
 */
final class WeiboNetCallback
  implements com.sina.weibo.sdk.net.g
{
  final Activity activity;

  WeiboNetCallback(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void a() {
    ToastUtils.showToast(this.activity, 2131427523);
  }

  @Override
  public final void a(String response) {
    ToastUtils.showToast(this.activity, 2131427523);
  }
}
