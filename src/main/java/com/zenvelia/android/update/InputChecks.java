/*
 * Static checks for form input, plus the great-circle distance between two points given in
 * degrees.
 */
package com.zenvelia.android.update;

import android.text.TextUtils;

public final class InputChecks {

    /**
     * Accepts 6 to 16 characters inclusive; null or empty fails first, so length is never read on
     * null.
     */
    public static boolean isValidPassword(String password) {
        return (!TextUtils.isEmpty(password)) && (password.length() <= 16)
                && (password.length() >= 6);
    }

    /**
     * matches needs the whole string to be six digits, so "12345a" and "1234567" both fail.
     */
    public static boolean isSixDigitCode(String code) {
        return code == null || "".equals(code) ? false :code.matches("\\d{6}");
    }

    /**
     * Haversine formula; arguments come longitude first. The angle is scaled by 6378137 and
     * rounded to four decimals, so 1234.56789 becomes 1234.5679.
     */
    public static double calculateDistance(double longitude1,
            double latitude1, double longitude2, double latitude2) {
        latitude1 = toRadians(latitude1);
        latitude2 = toRadians(latitude2);
        longitude1 = toRadians(longitude1);
        longitude2 = toRadians(longitude2);
        double d = Math.pow(Math.sin((latitude1 - latitude2) / 2.0D), 2.0D);

        double tmp = Math.cos(latitude1)
                * Math.cos(latitude2)
                * Math.pow(Math.sin((longitude1 - longitude2) / 2.0D), 2.0D);

        double distance = 2.0D * Math.asin(Math.sqrt(d + tmp)) * 6378137.0D;

        distance = Math.round(distance * 10000.0D);

        return distance / 10000.0D;
    }

    private static double toRadians(double degree) {
        return 3.141592653589793D * degree / 180.0D;
    }
}
