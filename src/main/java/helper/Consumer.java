package helper;

/**
 * Receives the outcome of one of DomainHelper's asynchronous calls: the response body, or the
 * failure.
 */
public interface Consumer {

    void onSuccess(String response);

    void onError(Exception error);
}
