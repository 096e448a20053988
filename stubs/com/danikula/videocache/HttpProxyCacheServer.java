// Stand-in for AndroidVideoCache's com.danikula.videocache.HttpProxyCacheServer and its Builder
// (the library is not served). No local proxy runs and nothing is stored: a video plays from its
// own URL, and the cache file is only where it would be.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpProxyCacheServer {

    private final File cacheRoot;

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    /** Without a proxy, the URL as given. */
    public String getProxyUrl(String url) {
        return url;
    }

    /** Where the cache keeps the video of this URL (md5 of the URL as its name). */
    public File getCacheFile(String url) {
        return new File(cacheRoot, md5(url));
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(String.valueOf(text).hashCode());
        }
    }

    public static class Builder {

        private final File cacheRoot;

        public Builder(Context context) {
            cacheRoot = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        /** Nothing here fills the cache, so there is no size to hold to. */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            cacheRoot.mkdirs();
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}
