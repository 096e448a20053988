package callback;

/**
 * Result of one item request. The callers name the same two events in several ways: success is
 * onSuccess or onResult, failure is onFailed, onFail, onFailure or onError, all with (code, msg).
 * Each name hands on to the next, so whichever one a caller overrides is the one that runs.
 */
public abstract class ItemCallback2<T> {

    public void onSuccess(T data) {
        onResult(data);
    }

    public void onResult(T data) {
    }

    public void onFailed(int code, String msg) {
        onFail(code, msg);
    }

    public void onFail(int code, String msg) {
        onFailure(code, msg);
    }

    public void onFailure(int code, String msg) {
        onError(code, msg);
    }

    public void onError(int code, String msg) {
    }
}
