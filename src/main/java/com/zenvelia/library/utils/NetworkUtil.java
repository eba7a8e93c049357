package com.zenvelia.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    /** Kind of the active connection; {@code code} and {@code value} are the same number. */
    public enum NetType {
        OTHER(1), MOBILE(2), WIFI(3);

        public final int code;
        public final int value;

        NetType(int code) {
            this.code = code;
            this.value = code;
        }
    }

    private NetworkUtil() {
    }

    /** The kind of the active connection, null when there is none. */
    public static NetType getNetType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetType.MOBILE;
            default:
                return NetType.OTHER;
        }
    }

    public static NetType getNetworkType(Context context) {
        return getNetType(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetType(context) != null;
    }
}
