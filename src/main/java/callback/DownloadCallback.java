package callback;

import androidx.lifecycle.LifecycleOwner;

import download.DownloadProgress;

/**
 * A download bound to an owner (or to nothing when the owner is null): progress events, then the
 * saved file's path, or the failure.
 */
public abstract class DownloadCallback<T> {
    private final LifecycleOwner owner;

    public DownloadCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public LifecycleOwner getLifecycle() {
        return owner;
    }

    public abstract void onProgress(DownloadProgress progress);

    public abstract void onSuccess(T path);

    public abstract void onFailed(int code, String msg);
}
