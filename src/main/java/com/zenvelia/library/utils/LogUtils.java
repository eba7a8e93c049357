package com.zenvelia.library.utils;

import android.util.Log;

public final class LogUtils {

    private static String tag = "Life";

    private LogUtils() {
    }

    /** debugMode is kept by the caller's contract; errors are always logged */
    public static void init(boolean debugMode, String logTag) {
        tag = logTag;
    }

    public static void error(Class<?> cls, String message) {
        Log.e(tag, cls.getSimpleName() + ": " + message);
    }
}
