/*
 * Wraps an unmodifiable key-to-string map built from a flat JSON object and keeps the source text
 * so it can be stored again. parse converts the values and strips one pair of matching outer
 * quotes, and get and has read the map.
 */
package app.secure;

import android.util.ArrayMap;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 轻量、线程安全的不可变对象：保留原始 JSON 并提供只读查找。
 */
public final class WordTable {
    private final Map<String, String> entries;
    private final String rawJson;

    private WordTable(Map<String, String> entries, String rawJson) {
        this.entries = entries;
        this.rawJson = rawJson;
    }

    /**
     * 从 JSON 创建不可变的 WordTable。
     */
    public static WordTable parse(String json) throws JSONException {
        // Null or empty text gives the empty table, whose raw JSON is {}; malformed text throws
        // JSONException.
        if (json == null || json.isEmpty()) return empty();

        JSONObject obj = new JSONObject(json);
        final int size = obj.length();
        final Map<String, String> map = new ArrayMap<>(Math.max(size, 16));

        for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
            String k = keys.next();
            String v = obj.optString(k, "");
            // 去掉首尾成对的引号
            if (v != null && v.length() >= 2) {
                char a = v.charAt(0), b = v.charAt(v.length() - 1);
                // Only matching pairs are removed: 'ab' becomes ab, while 'ab" stays unchanged.
                if ((a == '"' && b == '"') || (a == '\'' && b == '\'')) {
                    v = v.substring(1, v.length() - 1);
                }
            }
            map.put(k, v);
        }
        return new WordTable(Collections.unmodifiableMap(map), json);
    }

    /** 安全获取，未命中返回空串。 */
    public String get(String key) {
        // A missing key yields an empty string rather than null.
        if (!has(key)) return "";
        return entries.get(key);
    }

    /** 返回空表实例 */
    public static WordTable empty() {
        return new WordTable(Collections.emptyMap(), "{}");
    }

    public boolean has(String key) {
        return entries.containsKey(key);
    }

    public String getRawJson() {
        return rawJson;
    }
}
