package app.download;

import android.content.Context;

import h2.f_2;

public class CacheHolder {

    private static f_2 cache;

    private static f_2 createCache(Context c) {
        return new f_2.b_2(c)
                .c(1024 * 1024 * 512)//512m容量
                .a();
    }

    /**
     * Builds one shared instance on first use. The Context passed later is ignored.
     */
    public static f_2 getCache(Context c) {
        if (cache == null) {
            cache = createCache(c);
        }
        return cache;
    }
}
