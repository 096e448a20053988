/*
 * Wraps an Android LruCache keyed by int behind an on/off switch: while disabled, reads return
 * null and writes and removals are ignored, but clearCache still empties it. Turning the switch
 * off does not drop entries, so they become readable again once it is switched back on.
 */
package app.cache;

import android.util.LruCache;

/**
 * 描述：带开关控制的通用 LRU 缓存工具类
 */
public class ToggleLruCache<T> {

    private LruCache<Integer, T> cache;
    private boolean enabled = true;  // 默认开启缓存

    public ToggleLruCache() {
        createCache();
    }

    /**
     * 获取缓存值
     */
    public T getItem(int key) {
        if (!enabled) return null;
        return cache.get(key);
    }

    /**
     * 设置缓存值
     */
    public void putItem(int key, T item) {
        if (!enabled) return;
        cache.put(key, item);
    }

    /**
     * 移除缓存值
     */
    public void removeItem(int key) {
        if (!enabled) return;
        cache.remove(key);
    }

    /**
     * 创建缓存（内部使用）
     */
    private void createCache() {
        // sizeOf is not overridden, so each entry counts as 1 and this limit is a maximum number
        // of entries, not bytes.
        cache = new LruCache<Integer, T>(2048 * 1024) {
            @Override
            protected void entryRemoved(boolean evicted, Integer key, T oldValue, T newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
            }
        };
    }

    /**
     * 清除所有缓存
     */
    public void clearCache() {
        // Ignores the enabled flag, so it empties the cache even while disabled.
        cache.evictAll();
    }

    /**
     * 设置缓存是否启用
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
