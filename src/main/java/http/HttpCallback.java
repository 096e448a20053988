package http;

import androidx.lifecycle.LifecycleOwner;

import callback.ResultCallback;

/**
 * Result of a request made for an Activity or Fragment, which is the LifecycleOwner the request is
 * bound to (RxLife.asOnMain(callback.getLifecycle())). Without an owner the request is not bound. It is also a
 * ResultCallback, so the API methods that take one accept it (unbound).
 */
public abstract class HttpCallback<T> extends ResultCallback<T> {
    private final LifecycleOwner owner;

    public HttpCallback() {
        this(null);
    }

    public HttpCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getLifecycle() {
        return owner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailed(int code, String msg);
}
