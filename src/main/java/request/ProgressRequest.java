package request;

/**
 * An upload. prepare() is run just before the call is built and makes the body multipart, even
 * when no file was added.
 */
public class ProgressRequest extends PostRequest {
    private boolean prepared;

    protected ProgressRequest(String url) {
        super(url, "POST", false);
    }

    public static ProgressRequest create(String url) {
        return new ProgressRequest(url);
    }

    public void prepare() {
        prepared = true;
    }

    @Override
    protected boolean isMultipart() {
        return prepared || super.isMultipart();
    }
}
