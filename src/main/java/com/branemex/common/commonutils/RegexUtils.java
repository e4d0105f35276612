/*
 * Checks an 11-digit mobile number: a leading 1, then a second digit from 3 to 9. Null returns
 * false.
 */
package com.branemex.common.commonutils;

import java.util.regex.Pattern;

public class RegexUtils {
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";

    /**
     * 11 位手机号
     */
    public static boolean isMobileExact(String input) {
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }
}
