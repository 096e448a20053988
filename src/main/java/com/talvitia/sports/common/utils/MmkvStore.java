/*
 * Static key-value helpers over a single MMKV instance opened with the current app's mmkvId. Every
 * read and write first goes through obtainStore, which creates the private singleton and the MMKV
 * handle lazily on first use, so MMKV must already be initialised by then. Writers ignore an empty
 * key and, for object values, a null value, so those calls store nothing. Readers pass the key
 * straight to MMKV and return a fixed or given default when it is missing.
 */
package com.talvitia.sports.common.utils;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * 描述：基于mmkv来实现的一套key-value的存储封装
 */
public class MmkvStore {

    private static MmkvStore instance;
    /**
     * Kept separate from instance, so a handle that is still missing is opened even when the
     * singleton already exists.
     */
    private static MMKV mmkv;

    // 私有构造，仅供内部创建单例
    private MmkvStore() {}

    /**
     * 获得MmkvStore实例
     */
    private static MmkvStore obtainStore() {
        // The check without the lock skips locking once both fields are set; inside the lock each
        // field is checked again, so threads racing past the first check create each object at
        // most once.
        if (instance == null || mmkv == null) {
            synchronized (MmkvStore.class) {
                if (instance == null) {
                    instance = new MmkvStore();
                }
                if (mmkv == null) {
                    // The store id comes from AppUtils' current app info, which must be readable
                    // on first access.
                    mmkv = MMKV.mmkvWithID(AppUtils.getCurrentAppInfo().mmkvId);
                }
            }
        }
        return instance;
    }

    /**
     * 获得MmkvStore实例内部的mmkv
     */
    private MMKV getMmkv() {
        return mmkv;
    }

    /**
     * 判断mmkv中是否包含该键
     */
    public static boolean containsKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // An empty or null key is reported absent without touching MMKV.
        return obtainStore().getMmkv().contains(key);
    }

    /**
     * 将int类型的value存入mmkv中
     */
    public static void putInt(String key, int value) {
        if (TextUtils.isEmpty(key)) return;
        obtainStore().getMmkv().encode(key, value);
    }

    public static void putLong(String key, long value) {
        if (TextUtils.isEmpty(key)) return;
        obtainStore().getMmkv().encode(key, value);
    }

    /**
     * 存储Parcelable类型数据
     *
     * @param key 键值
     * @param value 值
     */
    public static void putParcelable(String key, Parcelable value) {
        if (TextUtils.isEmpty(key) || value == null) return;
        // A null value is skipped rather than stored, so it cannot clear a key; use remove for
        // that.
        obtainStore().getMmkv().encode(key, value);
    }

    public static void putString(String key, String value) {
        if (TextUtils.isEmpty(key) || value == null) return;
        obtainStore().getMmkv().encode(key, value);
    }

    /**
     * 存储字符串集合到mmkv中
     */
    public static void putStringSet(String key, Set<String> value) {
        if (TextUtils.isEmpty(key) || value == null) return;
        obtainStore().getMmkv().encode(key, value);
    }

    /**
     * 将boolean类型的value存入mmkv中
     */
    public static void putBoolean(String key, boolean value) {
        if (TextUtils.isEmpty(key)) return;
        obtainStore().getMmkv().encode(key, value);
    }

    /**
     * 根据key值删除对应键值对
     *
     * @param key 键值
     */
    public static void remove3(String key) {
        if (TextUtils.isEmpty(key)) return;
        obtainStore().getMmkv().remove(key);
    }

    /**
     * Forwards to remove3, so both names behave the same and an empty key is ignored.
     */
    public static void remove(String key) {
        remove3(key);
    }

    /**
     * 提供根据key值来获取对应的值，查询不到时返回默认值
     */
    public static boolean getBoolean(String key) {
        // A missing key reads as false; unlike the writers, this reader does not filter out an
        // empty key.
        return obtainStore().getMmkv().decodeBool(key, false);
    }

    /**
     * @return 取不到时返回默认值的布尔值
     */
    public static boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return obtainStore().getMmkv().decodeBool(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanOrDefault(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getIntOrDefault(key, defaultValue);
    }

    public static int getInt(String key) {
        // A missing key reads as 0, which looks the same as a stored 0; containsKey or a sentinel
        // default tells them apart.
        return obtainStore().getMmkv().decodeInt(key, 0);
    }

    public static int getIntOrDefault(String key, int defaultValue) {
        return obtainStore().getMmkv().decodeInt(key, defaultValue);
    }

    public static long getLong(String key) {
        return obtainStore().getMmkv().decodeLong(key, 0L);
    }

    public static long getLongOrDefault(String key, long defaultValue) {
        return obtainStore().getMmkv().decodeLong(key, defaultValue);
    }

    /**
     * 提供根据key值来获取对应的Parcelable值，查询不到时返回null
     */
    @Nullable
    public static <T extends Parcelable> T getParcelable(String key, Class<T> clazz) {
        // Returns null when the key is missing; clazz tells MMKV which Parcelable type to rebuild.
        return obtainStore().getMmkv().decodeParcelable(key, clazz, null);
    }

    @NonNull
    public static String getString(String key) {
        // A missing key gives an empty string, which is why this method is marked NonNull while
        // getStringOrDefault may return a null default.
        return obtainStore().getMmkv().decodeString(key, "");
    }

    @Nullable
    public static String getStringOrDefault(String key, String defaultValue) {
        return obtainStore().getMmkv().decodeString(key, defaultValue);
    }


    @Nullable
    public static Set<String> getStringSet(String key) {
        // Returns null when the key is missing, so callers must check before iterating.
        return obtainStore().getMmkv().decodeStringSet(key, null);
    }
}
