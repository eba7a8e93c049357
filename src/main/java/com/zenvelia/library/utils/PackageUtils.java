package com.zenvelia.library.utils;

import android.content.Context;

public final class PackageUtils {

    private PackageUtils() {
    }

    public static int getVersionCode(Context context) {
        return AppUtils.getVersionCode(context);
    }
}
