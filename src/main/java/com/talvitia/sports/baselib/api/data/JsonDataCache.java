/*
 * Keeps one JSON string per sport ID in MmkvStore alongside a save timestamp, treating the string
 * as expired after two minutes, and mirrors the latest save time per sport in an in-memory map.
 */
package com.talvitia.sports.baselib.api.data;

import android.text.TextUtils;

import com.talvitia.sports.common.utils.MmkvStore;

import java.util.HashMap;

public class JsonDataCache {
    /**
     * Per-process record of the last save or clear per sport: 0 after clearData, and absent if
     * neither has run.
     */
    private static HashMap<Integer, Long> initMap = new HashMap<>();

    public static void clearData(int sportId) {
        MmkvStore.putString("football_index_data_" + sportId, "");
        MmkvStore.putInt("football_index_time_" + sportId, 0);
        initMap.put(sportId, 0L);
    }

    /**
     * Expiry applies only to a non-empty value: saved at t and read at t + 130000 ms exceeds
     * 120000, so the entry is cleared and "" is returned.
     */
    public static String getData(int sportId) {
        String saveData = MmkvStore.getString("football_index_data_" + sportId);

        long minus = System.currentTimeMillis() - getCacheTime(sportId);
        if (!TextUtils.isEmpty(saveData)) {
            if (minus > 2 * 60 * 1000) { //缓存有效期是2分钟
                clearData(sportId);
                return "";
            }
            return saveData;
        }
        return saveData;
    }

    //获取初始化时间
    public static long getInitTime(int sportId) {
        Long data = initMap.get(sportId);
        if (data == null) {
            return -1;
        }
        return data.longValue();
    }

    //保存需要缓存的数据
    public static void saveData(int sportId, String json) {
        MmkvStore.putString("football_index_data_" + sportId, json);
        long time = System.currentTimeMillis();
        MmkvStore.putLong("football_index_time_" + sportId, System.currentTimeMillis());
        initMap.put(sportId, time);
    }

    public static long getCacheTime(int sportId) {
        return MmkvStore.getLongOrDefault("football_index_time_" + sportId, -1L);
    }
}
