package com.zenvelia.library.utils;

import java.util.regex.Pattern;

public final class PhoneUtils {

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    private PhoneUtils() {
    }

    public static boolean isPhoneNumber(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
