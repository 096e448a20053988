/*
 * Mutable holder for a failed request's message and its exception; only the message can be read
 * back.
 */
package app.net;

/**
 * 请求失败信息
 */
public class RequestError {
    private String errorMessage;
    private Exception exception;

    /**
     *
     * @return   失败信息
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
