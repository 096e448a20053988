package app.param;

/**
 * What a RequestExecutor sends: the address to send to and the path of the local file to send.
 */
public class Consumer {
    private final String url;
    private final String path;

    public Consumer(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }
}
