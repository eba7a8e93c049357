/*
 * Divides pixels by the display density to get dp, so 30 px at density 2.0 gives 15 dp.
 */
package com.zenvelia.android.update;

import android.content.Context;

public final class DensityUtils {

    public static float pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return px / scale;
    }
}
