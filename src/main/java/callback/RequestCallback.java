package callback;

/**
 * Result of a request: the data, or the error code and message.
 */
public interface RequestCallback<T> {
    void onSuccess(T data);

    void onFailure(int code, String msg);
}
