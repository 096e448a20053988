package store;

/**
 * The request capture of the debug screens. getHost gives a captured URL without its scheme
 * ("host/path"), which the capture list matches against the API path names.
 */
public class CaptureStore {

    private static final CaptureStore INSTANCE = new CaptureStore();

    public static CaptureStore getInstance() {
        return INSTANCE;
    }

    public String getHost(String url) {
        if (url == null) return "";
        int schemeEnd = url.indexOf("://");
        return schemeEnd >= 0 ? url.substring(schemeEnd + 3) : url;
    }
}
