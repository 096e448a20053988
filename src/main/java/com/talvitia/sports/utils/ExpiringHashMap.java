/*
 * A HashMap whose entries lapse 2000 ms after they are put. A second map records each key's
 * deadline, and reads remove lapsed entries lazily. get and containsKey check a single key.
 * entrySet, values, containsValue, size and isEmpty walk the entries and drop lapsed ones through
 * the iterator, which writes through to the map. A key with no recorded deadline is never treated
 * as expired.
 */
package com.talvitia.sports.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ExpiringHashMap<K, V> extends HashMap<K, V> {
    private static final long serialVersionUID = 1L;
    /**
     * Maps each key to its absolute deadline in epoch milliseconds, kept beside the entries rather
     * than inside them.
     */
    private HashMap<K, Long> expireTimes;
    /**
     * Lifetime of each entry, set to 2000 ms by the constructor.
     */
    private long expireMillis;

    public ExpiringHashMap() {
        this.expireMillis = 2000L;
        this.expireTimes = new HashMap();
    }

    private boolean isExpired(Object key, boolean removeIfExpired) {
        if (!this.expireTimes.containsKey(key)) {
            return false;
        } else {
            long expireDate = this.expireTimes.get(key);
            // The test is strictly after the deadline. A put at 1000 gives a deadline of 3000, so
            // a read at 3000 still sees the value and a read at 3001 does not.
            boolean isExpire = System.currentTimeMillis() > expireDate;
            if (isExpire) {
                // Callers that walk an iterator pass false and remove through the iterator
                // instead. Removing from the map directly during the walk would break the
                // iteration with a ConcurrentModificationException.
                if (removeIfExpired) {
                    super.remove(key);
                }

                // The deadline is dropped either way, so a lapsed key is reported expired only
                // once.
                this.expireTimes.remove(key);
            }

            return isExpire;
        }
    }

    public boolean containsValue(Object value) {
        // A null value is never reported as present, even if one is stored.
        if (value == null) {
            return false;
        } else {
            Set<Map.Entry<K, V>> entries = super.entrySet();
            Iterator iterator = entries.iterator();

            Map.Entry entry;
            while(iterator.hasNext()) {
                entry = (Map.Entry)iterator.next();
                if (value.equals(entry.getValue())) {
                    // Only entries whose value matches are checked for expiry. The method returns
                    // at the first live match.
                    if (this.isExpired(entry.getKey(), false)) {
                        iterator.remove();
                    } else {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = super.entrySet();

        Object key;
        for(Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
            key = iterator.next();
            Map.Entry<K, V> mapEntry = (Map.Entry)key;
            // Every call purges, so the returned view holds only the entries live at that moment.
            // They can still lapse afterwards.
            if (this.isExpired(mapEntry.getKey(), false)) {
                iterator.remove();
            }
        }

        return entries;
    }

    public V get(Object key) {
        // A null key returns null even if one was stored.
        if (key == null) {
            return null;
        } else {
            return this.isExpired(key, true) ? null : super.get(key);
        }
    }

    public V put(K key, V value) {
        // Each put, including an overwrite, restarts that key's 2000 ms lifetime.
        this.expireTimes.put(key, System.currentTimeMillis() + this.expireMillis);
        return super.put(key, value);
    }

    public void putAll(Map<? extends K, ? extends V> m) {
        Iterator iterator = m.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = (Map.Entry)iterator.next();
            // Deadlines are recorded here because the inherited putAll stores entries without
            // calling this class's put.
            this.expireTimes.put(entry.getKey(), System.currentTimeMillis() + this.expireMillis);
        }

        super.putAll(m);
    }

    public Collection<V> values() {
        Collection<V> values = super.values();
        // An empty map skips the walk. Otherwise lapsed entries are removed first, and the same
        // live values view is returned either way.
        if (values != null && values.size() >= 1) {
            Iterator<Map.Entry<K, V>> iterator = super.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<K, V> entry = iterator.next();
                if (this.isExpired(entry.getKey(), false)) {
                    iterator.remove();
                }
            }

            return values;
        } else {
            return values;
        }
    }

    /**
     * An expired key is removed before the inherited lookup, so it reports false.
     */
    public boolean containsKey(Object key) {
        return this.isExpired(key, true) ? false : super.containsKey(key);
    }

    public boolean isEmpty() {
        // Goes through the purging entrySet, so size and isEmpty count only live entries and cost
        // a full walk.
        Set<Map.Entry<K, V>> entries = this.entrySet();
        return entries.size() == 0;
    }

    public int size() {
        Set<Map.Entry<K, V>> entries = this.entrySet();
        return entries.size();
    }
}
