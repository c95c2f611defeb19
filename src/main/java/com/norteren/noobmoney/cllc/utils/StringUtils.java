/*
 * Null-or-zero-length test; strings of only whitespace count as non-empty.
 */
package com.norteren.noobmoney.cllc.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }
}
