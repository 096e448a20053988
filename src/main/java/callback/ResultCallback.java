package callback;

/**
 * Result of a request that is bound to nothing. onSuccess hands the data on to onResult, so a
 * caller may override either; a failure the caller does not override is dropped.
 */
public abstract class ResultCallback<T> {

    public void onSuccess(T data) {
        onResult(data);
    }

    public void onResult(T data) {
    }

    public void onFailed(int code, String msg) {
    }
}
