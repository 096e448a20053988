package callback;

/**
 * Result of a request: the data, or the error code and message.
 */
public interface DataCallback<T> {
    void onSuccess(T data);

    void onFailed(int code, String msg);
}
