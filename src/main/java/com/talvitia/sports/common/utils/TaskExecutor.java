package com.talvitia.sports.common.utils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static TaskExecutor instance;
    private ExecutorService executor;

    private TaskExecutor() {
        // Cached pool: threads are created on demand with no upper bound and reused while idle.
        executor = Executors.newCachedThreadPool();
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing to set up: the pool exists from construction. The application calls this at start
     * with the other executors.
     */
    public void init() {
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Submits the tasks and returns at once without waiting for them. A null list throws.
     */
    public void executeAll(List<Runnable> tasks) {
        for (Runnable task : tasks) {
            executor.execute(task);
        }
    }
}
