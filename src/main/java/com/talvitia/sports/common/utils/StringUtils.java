/*
 * Normalises text values in which null, empty or the literal "null" count as missing, substituting
 * "0", "0.0", "0.00", "" or a caller's default. It also offers null-tolerant equality and lenient
 * integer parsing.
 */
package com.talvitia.sports.common.utils;

import android.text.TextUtils;

public class StringUtils {

    public static String nullToZero(String value){
        if(TextUtils.isEmpty(value)){
            return "0";
        }
        // The four-character text "null" counts as missing, just like null or "".
        if("null".equals(value)){
            return "0";
        }

        return value;
    }

    public static String valueOrZeroOneDecimal(String value){
        if(TextUtils.isEmpty(value)){
            return "0.0";
        }
        if("null".equals(value)){
            return "0.0";
        }
        // Only the exact text "0" is widened. Values such as "0.00" or "5" pass through unchanged.
        if("0".equals(value)){
            return "0.0";
        }
        return value;
    }

    public static String valueOrZeroTwoDecimals(String value){
        if(TextUtils.isEmpty(value)){
            return "0.00";
        }
        if("null".equals(value)){
            return "0.00";
        }
        if("0".equals(value)){
            return "0.00";
        }
        return value;
    }

    public static String nullToEmpty(String value){
        if(TextUtils.isEmpty(value)){
            return "";
        }
        if("null".equals(value)){
            return "";
        }

        return value;
    }

    public static String nonNullStringOrDefault(String value, String replace) {
        return valueOrDefault(value, replace);
    }

    /**
     * Unlike TextUtils.isEmpty, this also treats the literal "null" as empty. Whitespace-only text
     * does not count as empty.
     */
    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value) || "null".equals(value);
    }

    /**
     * Plain comparison: two nulls are equal, a null and a text are not.
     */
    public static boolean isEqual(String first, String second) {
        return TextUtils.equals(first, second);
    }

    public static boolean equals(String first, String second) {
        return isEqual(first, second);
    }

    /**
     * Text that is not a whole number gives 0.
     */
    public static int toInt(String value) {
        if (isEmpty(value)) {
            return 0;
        }
        try {
            // Surrounding whitespace is trimmed, so " 42 " gives 42. "4.2" gives 0, and so does a
            // value beyond int range such as "2147483648", through the caught
            // NumberFormatException.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The replacement is returned as given, even when it is null.
     */
    public static String valueOrDefault(String value, String replace) {
        if (TextUtils.isEmpty(value)) {
            return replace;
        }
        if ("null".equals(value)) {
            return replace;
        }
        return value;
    }
}
