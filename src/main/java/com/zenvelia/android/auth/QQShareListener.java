package com.zenvelia.android.auth;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zenvelia.android.R;
import com.zenvelia.android.update.ToastUtils;

/**
 * QQ / QZone share result: a toast for done or failed, nothing for cancel.
 */
final class QQShareListener implements IUiListener {
    final Activity activity;

    QQShareListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Object response) {
        ToastUtils.showToast(activity, R.string.share_succ);
    }

    @Override
    public final void onError(UiError error) {
        ToastUtils.showToast(activity, R.string.share_failed);
    }

    @Override
    public final void onCancel() {
    }
}
