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
