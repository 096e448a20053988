/*
 * Static read and write helpers over one SharedPreferences file named "AndroidSpUtils_NEW". init
 * must be called with a Context before any other method, because every method uses the prefs field
 * it sets. Every write through a put method goes through putValue, which picks the editor method
 * from the value's runtime class.
 */
package com.talvitia.sports.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 封装SharedPreferencesUtils
 */
public class SpUtils {
    private static SharedPreferences prefs;

    public static void putValue(String key, Object object) {
        // 获取Editor对象
        SharedPreferences.Editor editor = prefs.edit();
        if (object == null) {
            // A null value is stored as the text "null", so a later getString returns that text
            // rather than its default.
            editor.putString(key, "null");
        } else {
            // Matching is by simple class name, so other types such as Double or Set match no
            // branch and nothing is written for them.
            String type = object.getClass().getSimpleName();
            if ("String".equals(type)) {
                editor.putString(key, (String) object);
            } else if ("Integer".equals(type)) {
                editor.putInt(key, (Integer) object);
            } else if ("Boolean".equals(type)) {
                editor.putBoolean(key, (Boolean) object);
            } else if ("Float".equals(type)) {
                editor.putFloat(key, (Float) object);
            } else if ("Long".equals(type)) {
                editor.putLong(key, (Long) object);
            }
        }
        editor.apply();
        editor.commit();
    }

    public static void put(String key, Object object) {
        putValue(key, object);
    }

    public static void putString(String key, String value) {
        putValue(key, value);
    }

    // 是否已经初始化过第三方sdk
    public static boolean isThirdSdkInit() {
        // A missing flag reads as false, meaning not yet initialised.
        return getBoolean("init_thirdsdk_key", false);
    }

    /**
     * 根据key读取boolean值
     */
    public static Boolean getBoolean(String key, Boolean defValue) {
        // defValue is unboxed for the platform call, so a null default throws
        // NullPointerException; getInteger and getLong behave the same way.
        return prefs.getBoolean(key, defValue);
    }

    /**
     * 根据key读取int值
     */
    public static Integer getInteger(String key, Integer defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * 根据key读取long值
     */
    public static Long getLong(String key, Long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * 根据key读取String值
     */
    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("AndroidSpUtils_NEW", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        putValue(key, value);
    }

    public static void remove2(String key) {
        // apply drops the key from memory at once and writes to disk asynchronously.
        prefs.edit().remove(key).apply();
    }
}
