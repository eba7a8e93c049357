package com.zenvelia.library.utils;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    /** Measures the view with no limits, so its measured size is known before layout. */
    public static void measure(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
    }

    public static void measureView(View view) {
        measure(view);
    }
}
