package com.talvitia.sports.common.utils;

import android.text.TextUtils;

/**
 * Every helper treats null, "" and the literal text "null" as missing.
 */
public class StringUtils {

    public static String nullToZero(String obj){
        if(TextUtils.isEmpty(obj)){
            return "0";
        }
        if("null".equals(obj)){
            return "0";
        }

        return obj;
    }

    /**
     * "0" also maps to "0.0". Other values such as "0.00" pass through unchanged.
     */
    public static String valueOrZeroOneDecimal(String obj){
        if(TextUtils.isEmpty(obj)){
            return "0.0";
        }
        if("null".equals(obj)){
            return "0.0";
        }
        if("0".equals(obj)){
            return "0.0";
        }
        return obj;
    }

    public static String valueOrZeroTwoDecimals(String obj){
        if(TextUtils.isEmpty(obj)){
            return "0.00";
        }
        if("null".equals(obj)){
            return "0.00";
        }
        if("0".equals(obj)){
            return "0.00";
        }
        return obj;
    }

    public static String nullToEmpty(String obj){
        if(TextUtils.isEmpty(obj)){
            return "";
        }
        if("null".equals(obj)){
            return "";
        }

        return obj;
    }

    public static String nonNullStringOrDefault(String obj, String replace) {
        return valueOrDefault(obj, replace);
    }

    public static boolean isEmpty(String obj) {
        return TextUtils.isEmpty(obj) || "null".equals(obj);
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
    public static int toInt(String obj) {
        if (isEmpty(obj)) {
            return 0;
        }
        try {
            return Integer.parseInt(obj.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String valueOrDefault(String obj, String replace) {
        if (TextUtils.isEmpty(obj)) {
            return replace;
        }
        if ("null".equals(obj)) {
            return replace;
        }
        return obj;
    }
}
