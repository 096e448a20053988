/*
 * Turns a request failure into an integer code and a message for callbacks, reading the code from
 * the exception's message text for response and parse errors; any other throwable keeps code 0 and
 * the message ResponseHelper produced.
 */
package app.config;

import app.constants.Constants;

import network.HttpParseException;
import network.ResponseException;
import network.ResponseHelper;

public class ErrorInfo {
    private int errorCode;
    private String errorMsg;
    private Throwable throwable;
    public ErrorInfo(Throwable error) {
        this.throwable = error;
        errorMsg = ResponseHelper.getErrorMessage(error);
        if (error instanceof ResponseException) {
            String err = error.getLocalizedMessage();
            try {
                // A non-numeric message leaves errorCode at 0; "416" also swaps in the fixed
                // errorMsg416 text.
                errorCode = Integer.valueOf(err);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if ("416".equals(err)) {
                errorMsg = Constants.errorMsg416;
            }
        } else if (error instanceof HttpParseException) {
            String err = error.getLocalizedMessage();
            // "-1" marks a parse failure: it gets the generic parse message, and errorCode stays
            // 0, not -1.
            if ("-1".equals(err)) {
                errorMsg = Constants.parseErrorMsg;
            } else {
                try {
                    errorCode = Integer.valueOf(err);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                errorMsg = error.getMessage();
            }
        }

    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", throwable=" + throwable +
                '}';
    }
}
