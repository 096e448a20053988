package network;

import java.io.IOException;

import okhttp3.Response;

/**
 * A body that could not be read as the expected envelope, or an envelope whose code is not 200.
 * getLocalizedMessage() is the code as text ("-1" when the body did not parse) and getMessage()
 * the server's msg.
 */
public class HttpParseException extends IOException {
    private final String errorCode;
    private final String requestUrl;

    public HttpParseException(String message, Response response) {
        this("-1", message, response);
    }

    public HttpParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
        this.requestUrl = response != null ? response.request().url().toString() : null;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }
}
