package api;

import app.config.ErrorInfo;

/**
 * A failed request as the callers see it: the code and the user-facing message worked out by
 * ErrorInfo, also readable as getCode()/getMessage().
 */
public class ApiError extends ErrorInfo {

    public ApiError(Throwable error) {
        super(error);
    }

    public int getCode() {
        return getErrorCode();
    }

    public String getMessage() {
        return getErrorMsg();
    }

    public int errorCode() {
        return getErrorCode();
    }

    public String errorMessage() {
        return getErrorMsg();
    }
}
