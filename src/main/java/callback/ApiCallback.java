package callback;

import com.rxjava.rxlife.Scope;

/**
 * Result of a request made for a ViewModel. The ViewModel is the Scope the request is bound to
 * (RxLife.asOnMain(callback.getLifecycle())), so it is disposed with the ViewModel. It is also a
 * ResultCallback, so the API methods that take one accept it (unbound).
 */
public abstract class ApiCallback<T> extends ResultCallback<T> {
    private final Scope owner;
    private String orderType;

    public ApiCallback(Scope owner) {
        this.owner = owner;
    }

    public Scope getLifecycle() {
        return owner;
    }

    public Scope getLifecycleOwner() {
        return owner;
    }

    public Scope getOwner() {
        return owner;
    }

    /** The sort order the request was made with, kept beside its results. */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailed(int code, String msg);
}
