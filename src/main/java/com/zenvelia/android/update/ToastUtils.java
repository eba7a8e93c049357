/*
 * Shows a CustomToast from a string resource ID or from text. It skips the call when the ID is 0
 * or the text is null or empty.
 */
package com.zenvelia.android.update;

import android.content.Context;
import android.text.TextUtils;

import com.zenvelia.android.widget.CustomToast;

public final class ToastUtils {

    public static void showToast(Context context, int msgId) {
        if (msgId != 0) {
            CustomToast.makeText(context, msgId).show();
        }
    }

    public static void showToast(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            CustomToast.makeText(context, msg).show();
        }
    }
}
