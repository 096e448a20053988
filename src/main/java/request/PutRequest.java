package request;

/**
 * PUT, with the body rules of PostRequest.
 */
public class PutRequest extends PostRequest {

    protected PutRequest(String url, boolean json) {
        super(url, "PUT", json);
    }

    public static PutRequest create(String url) {
        return new PutRequest(url, false);
    }

    public static PutRequest createJson(String url) {
        return new PutRequest(url, true);
    }
}
