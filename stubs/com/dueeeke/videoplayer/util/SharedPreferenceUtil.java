// Stand-in for the DKPlayer fork's com.dueeeke.videoplayer.util.SharedPreferenceUtil: the player's own
// small key-value store, kept in SharedPreferences.
package com.dueeeke.videoplayer.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferenceUtil {

    private static SharedPreferenceUtil sInstance;

    private final SharedPreferences mPrefs;

    private SharedPreferenceUtil(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences("dkplayer_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferenceUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharedPreferenceUtil(context);
        }
        return sInstance;
    }

    public int getInt(String key) {
        return mPrefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return mPrefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        mPrefs.edit().remove(key).apply();
    }
}
