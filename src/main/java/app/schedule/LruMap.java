package app.schedule;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruMap<K, V> extends LinkedHashMap<K, V> {

    private final int maxSize;

    public LruMap(int maxSize) {
        // accessOrder is false, so eviction drops the oldest inserted entry. Reading an entry does
        // not refresh it.
        super(maxSize + 1, 1, false);
        this.maxSize = maxSize;
    }

    /**
     * When an item is inserted into the collection,
     * determine whether the earliest element needs to be deleted
     */
    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }

}
