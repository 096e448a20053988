package network;

import java.io.IOException;

import okhttp3.Response;

/**
 * An HTTP response that did not succeed. getLocalizedMessage() is the status code as text, which
 * ErrorInfo reads back as the error code.
 */
public class ResponseException extends IOException {
    private final int statusCode;
    private final String requestUrl;

    public ResponseException(Response response) {
        super(response.message());
        this.statusCode = response.code();
        this.requestUrl = response.request().url().toString();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(statusCode);
    }
}
