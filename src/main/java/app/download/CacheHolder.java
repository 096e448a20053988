/*
 * Lazily builds one shared HttpProxyCacheServer with a 512 MiB cap, 1024 * 1024 * 512 = 536870912
 * bytes, which still fits in an int.
 */
package app.download;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class CacheHolder {

    private static HttpProxyCacheServer cache;

    private static HttpProxyCacheServer createCache(Context c) {
        return new HttpProxyCacheServer.Builder(c)
                .maxCacheSize(1024 * 1024 * 512)//512m容量
                .build();
    }

    /**
     * Only the context from the first call is used; later contexts are ignored once the server
     * exists.
     */
    public static HttpProxyCacheServer getCache(Context c) {
        if (cache == null) {
            cache = createCache(c);
        }
        return cache;
    }
}
