package async;

import app.rxjava.RxJavaUtils;

import io.reactivex.disposables.Disposable;

import task.BackgroundTask;

/**
 * Runs a BackgroundTask: the work off the main thread, the result back on it.
 */
public final class AsyncRunner {
    private AsyncRunner() {
    }

    public static <T, R> Disposable execute(BackgroundTask<T, R> task) {
        return RxJavaUtils.subscribe(task);
    }
}
