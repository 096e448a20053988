/*
 * Caches one WordTable in a static field. The first lookup loads it from the stored
 * words_json_cache string, or uses an empty table if none is stored. refresh decrypts a line with
 * CipherUtil, parses it, swaps it in and stores its JSON. Readers share a read lock, while loading
 * and replacing hold the write lock.
 */
package app.secure;

import android.text.TextUtils;

import com.talvitia.sports.common.utils.MmkvStore;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;

/**
 * 线程安全的缓存层
 */
public final class WordCache {

    private static volatile WordTable cachedTable;
    private static final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    private static final Lock readLock = rwLock.readLock();
    private static final Lock writeLock = rwLock.writeLock();

    /**
     * 获取当前从缓存加载的词表实例。
     * 如果未初始化，会尝试从缓存中加载数据。
     */
    private static WordTable getTable() {
        // A read lock cannot be upgraded, so it is released before the write lock is taken, and
        // the null check is repeated after that.
        readLock.lock();
        try {
            if (cachedTable != null) return cachedTable;
        } finally {
            readLock.unlock();
        }

        writeLock.lock();
        try {
            if (cachedTable != null) return cachedTable;
            return loadTable();
        }catch (Exception e){
            e.printStackTrace();
            return WordTable.empty();
        } finally {
            writeLock.unlock();
        }
    }


    public static String lookup(String code) {
        WordTable t = getTable();
        return t != null ? t.get(code) : null;
    }

    /**
     * 从缓存加载词表，如果不存在则初始化为空表。
     */
    private static WordTable loadTable() throws JSONException {
        String json = MmkvStore.getStringOrDefault("words_json_cache", "");
        if (TextUtils.isEmpty(json)) {
            cachedTable= WordTable.empty();
        }else {
            cachedTable = WordTable.parse(json);
        }
        return cachedTable;
    }

    /**
     * 刷新词表，并更新缓存。
     *
     * @param json 词表数据
     */
    public static WordTable refresh(String json) throws Exception {
        // Decrypting and parsing happen before locking, so a failure throws and leaves the cache
        // and the store unchanged.
        json= CipherUtil.decryptLine(json);
        WordTable fresh = WordTable.parse(json);
        writeLock.lock();
        try {
            cachedTable = fresh;
            MmkvStore.putString("words_json_cache",cachedTable.getRawJson());
            return cachedTable;
        } finally {
            writeLock.unlock();
        }
    }
}
