/*
 * Turns a JSON object of "name_format" keys and URLs into the inherited formatMap, grouped by
 * format, then lets the base class select a format. Each key's name part is looked up by
 * reflection as a field of LiveVideo.Definition, and that field's String value becomes the inner
 * key for the URL.
 */
package com.talvitia.sports.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.data.bean.LiveVideo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 分辨率映射类
 */
public class DefinitionParser extends ResolutionSelector {

    /**
     * An unknown name throws NoSuchFieldException to the caller. An empty field value or an empty
     * URL adds nothing to the map.
     */
    private void putDefinition(Map<String, String> map, String keyName, String url) throws NoSuchFieldException, IllegalAccessException {

        if (TextUtils.isEmpty(keyName) || map == null) return;

        Field field = LiveVideo.Definition.class.getDeclaredField(keyName);
        field.setAccessible(true);
        String value = (String) field.get(LiveVideo.Definition.class);
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(url)) return;
        map.put(value, url);
    }

    @Override
    public void applyUrl(String value) {
        if (TextUtils.isEmpty(value)) return;
        Map<String, String> urls = new Gson().fromJson(value, new TypeToken<Map<String, String>>() {
        }.getType());
        if (urls == null) return;
        // Old entries are dropped only after the JSON parsed to a non-null map. A malformed string
        // throws from fromJson before this point, which leaves formatMap untouched.
        formatMap.clear();
        for (Map.Entry<String, String> stringStringEntry : urls.entrySet()) {
            try {
                String key = ValueUtils.nonNullString(stringStringEntry.getKey());
                String url = ValueUtils.nonNullString(stringStringEntry.getValue());
                // For "NAME_flv", keyName is "NAME" and format is "flv", and any parts after the
                // second are ignored. A key with no underscore makes split[1] throw, and the catch
                // turns that into a skipped entry.
                String[] split = key.split("_");
                String keyName = ValueUtils.nonNullString(split[0]);
                String format = ValueUtils.nonNullString(split[1]);
                if (TextUtils.isEmpty(keyName) || TextUtils.isEmpty(format) || TextUtils.isEmpty(url))
                    continue;
                Map<String, String> map = formatMap.get(format);
                if (map == null) {
                    map = new HashMap<>();
                }
                putDefinition(map, keyName, url);
                formatMap.put(format, map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!formatMap.isEmpty()) {
            this.selectFormat();
        }

    }


}
