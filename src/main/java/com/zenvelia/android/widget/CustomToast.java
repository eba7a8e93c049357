package com.zenvelia.android.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short toasts.
 */
public final class CustomToast {

    private CustomToast() {
    }

    public static Toast makeText(Context context, int resId) {
        return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
