package com.zenvelia.android.auth;

import android.app.Activity;

import com.zenvelia.android.update.ToastUtils;

/**
 * Shows a toast only when response code b is 0; all other codes are ignored.
 */
final class WeiboResponseHandler
  implements com.sina.weibo.sdk.api.a.h
{
  final Activity activity;

  WeiboResponseHandler(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void a(com.sina.weibo.sdk.api.a.e response)
  {
    switch (response.b)
    {
    default:
      return;
    case 0:
    }
    ToastUtils.showToast(this.activity, 2131427523);
  }
}
