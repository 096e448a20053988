package rx;

import app.rxjava.RxJavaUtils;

import pd.b_2;

import task.BackgroundTask;

/**
 * Runs a BackgroundTask: the work off the main thread, the result back on it.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static <T, R> b_2 execute(BackgroundTask<T, R> task) {
        return RxJavaUtils.subscribe(task);
    }
}
