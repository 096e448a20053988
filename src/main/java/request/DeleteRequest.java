package request;

/**
 * DELETE, with the body rules of PostRequest.
 */
public class DeleteRequest extends PostRequest {

    protected DeleteRequest(String url, boolean json) {
        super(url, "DELETE", json);
    }

    public static DeleteRequest create(String url) {
        return new DeleteRequest(url, false);
    }

    public static DeleteRequest createJson(String url) {
        return new DeleteRequest(url, true);
    }
}
