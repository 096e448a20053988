package com.talvitia.sports.common.utils;

import com.talvitia.sports.baselib.utils.EnvUtils;

/**
 * App-level switches kept in the shared preferences of {@link SpUtils}.
 */
public class AppPrefs {

    public static void put(String key, Object value) {
        SpUtils.putValue(key, value);
    }

    public static boolean getBoolean(String key, Boolean defValue) {
        return SpUtils.getBoolean(key, defValue);
    }

    public static boolean isDebugMode() {
        return EnvUtils.isDebugMode();
    }
}
