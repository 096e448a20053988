/*
 * Replaces null or empty text with a fixed Chinese network-failure message and passes other text
 * through.
 */
package com.talvitia.sports.common.utils;

import android.text.TextUtils;

public class NetworkErrorUtils {

    public static String valueOrNetworkError(String value){
        if(TextUtils.isEmpty(value)){
            return "网络出了小差，连接失败~";
        }
        return value;
    }
}
