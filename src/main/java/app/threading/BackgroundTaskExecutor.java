package app.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pool of the start-up and service work that runs off the main thread (preloads, room joins,
 * parsing). Tasks run in parallel on up to four threads. The application sets it up in init; a
 * task given before that sets it up first.
 */
public class BackgroundTaskExecutor {
    private static final BackgroundTaskExecutor INSTANCE = new BackgroundTaskExecutor();

    private ExecutorService executor;

    public static BackgroundTaskExecutor getInstance() {
        return INSTANCE;
    }

    private BackgroundTaskExecutor() {
    }

    public synchronized void init() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(4);
        }
    }

    public void execute(Runnable task) {
        init();
        executor.execute(task);
    }
}
