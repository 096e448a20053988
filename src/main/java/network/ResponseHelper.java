package network;

import app.constants.Constants;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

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

    /**
     * The body of a successful response. Like getSuccessfulBody, an unsuccessful status throws
     * {@link ResponseException}, which carries the status code.
     */
    public static ResponseBody getBody(Response response) throws IOException {
        return getSuccessfulBody(response);
    }

    /**
     * A message for the user that says what kind of failure this was: no network, a timeout, an
     * HTTP status, or the server's own message.
     */
    public static String getErrorMessage(Throwable error) {
        if (error instanceof UnknownHostException || error instanceof ConnectException) {
            return Constants.networkErrorMsg;
        }
        if (error instanceof SocketTimeoutException || error instanceof InterruptedIOException) {
            return Constants.timeoutErrorMsg;
        }
        if (error instanceof ResponseException) {
            return Constants.requestFailedMsg + "(" + error.getLocalizedMessage() + ")";
        }
        if (error instanceof HttpParseException) {
            return error.getMessage();
        }
        return error != null && error.getMessage() != null ? error.getMessage() : Constants.DEFAULT_ERROR_MESSAGE;
    }

    public static <T> String describe(T item) {
        return "";
    }
}
