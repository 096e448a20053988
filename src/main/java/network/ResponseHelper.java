package network;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Class exposing response extension methods.
 */
public class ResponseHelper {

    /**
     * Return the {@link ResponseBody} from the receiver if successful or throw {@link ResponseException}.
     *
     * @throws ResponseException exception if the response was unsuccessful
     */
    public static ResponseBody getSuccessfulBody(Response response) throws IOException {
        // A missing body is treated like a failed status, so this method never returns null.
        // Callers get the body or an exception.
        ResponseBody body = response.body();
        if (body == null || !response.isSuccessful()) {
            throw new ResponseException(response);
        }

        return body;
    }

    public static <T> String describe(T item) {
        return "";
    }
}
