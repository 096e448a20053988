// Stand-in for AndroidVideoCache's HttpProxyCacheServer under its obfuscated name h2.f_2 (Builder
// b_2: c = maxCacheSize, a = build; j = getProxyUrl, g = getCacheFile). No local proxy runs and
// nothing is stored: a video plays from its own URL, and the cache file is only where it would be.
package h2;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class f_2 {

    private final File cacheRoot;

    private f_2(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    /** getProxyUrl: without a proxy, the URL as given. */
    public String j(String url) {
        return url;
    }

    public String getProxyUrl(String url) {
        return j(url);
    }

    /** getCacheFile: where the cache keeps the video of this URL (md5 of the URL as its name). */
    public File g(String url) {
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

    public static class b_2 {

        private final File cacheRoot;

        public b_2(Context context) {
            cacheRoot = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        /** maxCacheSize: nothing here fills the cache, so there is no size to hold to. */
        public b_2 c(long maxSize) {
            return this;
        }

        /** build */
        public f_2 a() {
            cacheRoot.mkdirs();
            return new f_2(cacheRoot);
        }
    }
}
