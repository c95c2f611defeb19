// Stand-in for the TooMee MengPlus SDK's string helpers (not served).
package com.toomee.mengplus.common.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }
}
