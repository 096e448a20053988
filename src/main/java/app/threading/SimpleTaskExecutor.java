package app.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the small start-up and screen tasks (channel init, launch reports);
 * tasks run one after another in the order given. The application sets it up in init; a task
 * given before that sets it up first.
 */
public class SimpleTaskExecutor {
    private static final SimpleTaskExecutor INSTANCE = new SimpleTaskExecutor();

    private ExecutorService executor;

    public static SimpleTaskExecutor getInstance() {
        return INSTANCE;
    }

    private SimpleTaskExecutor() {
    }

    public synchronized void init() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public void execute(Runnable task) {
        init();
        executor.execute(task);
    }
}
