package com.norteren.noobmoney.util;

import java.util.regex.Pattern;

public class RegexUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for an 11-digit mainland mobile number (1 then 3-9).
     */
    public static boolean checkMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * True for a password of 6 or more characters ("请输入6或6位以上密码").
     */
    public static boolean passwordCheck(String password) {
        return password != null && password.length() >= 6;
    }
}
