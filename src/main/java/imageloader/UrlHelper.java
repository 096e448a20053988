package imageloader;

import android.text.TextUtils;

/**
 * Image urls that come without a scheme. A protocol-relative one ("//host/path") is fetched over
 * https; a bare path names no host and cannot be fetched.
 */
public class UrlHelper {

    public static boolean isResourceUrl(String url) {
        return !TextUtils.isEmpty(url) && !url.contains("://");
    }

    /**
     * The fetchable source of a url without a scheme, or null when it has no host.
     */
    public static ImageSource resolveSource(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.contains("://")) {
            return new ImageSource(url);
        }
        if (url.startsWith("//") && url.length() > 2) {
            return new ImageSource("https:" + url);
        }
        return null;
    }
}
