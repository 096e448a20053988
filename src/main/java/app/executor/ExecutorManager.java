/*
 * Keeps one shared ManagedExecutor for the process and uses it to run periodic polling tasks on a
 * scheduled thread pool. getInstance builds it on first use. schedule creates the scheduled pool
 * on demand, and creates it again once it has been shut down, so cancel or shutdownPools followed
 * by schedule starts a fresh pool. shutdownPools gives each pool two seconds to drain before it
 * forces it to stop.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程管理器
 *
 */
public class ExecutorManager {
    /**
     * Created lazily by getInstance under a lock on ManagedExecutor.class; shared by every caller
     * after that.
     */
    private static ManagedExecutor instance;

    /**
     * Takes the lock on every call, not only the first, so concurrent first callers still build
     * exactly one instance.
     */
    public static ManagedExecutor getInstance() {
        synchronized (ManagedExecutor.class) {
            if (null == instance) {
                // schedule sizes its pool from the first argument, so polling runs on up to 3 core
                // threads.
                instance = new ManagedExecutor(3, 6, 1000);
            }
        }
        return instance;
    }

    public static class ManagedExecutor {
        private ThreadPoolExecutor threadPool;
        private ScheduledExecutorService scheduledPool;

        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;

        public ManagedExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            super();
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Blocks for up to about two seconds per pool: shutdown stops new work, awaitTermination
         * waits, and shutdownNow interrupts whatever is still running. An interrupt during the
         * wait skips straight to the forced stop.
         */
        public void shutdownPools() {
            if (scheduledPool != null) {
                scheduledPool.shutdown();

                try {
                    if (!scheduledPool.awaitTermination(2, TimeUnit.SECONDS)) {
                        scheduledPool.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();

                    scheduledPool.shutdownNow();
                }
            }
            if (threadPool != null) {
                threadPool.shutdown();

                try {
                    if (!threadPool.awaitTermination(2, TimeUnit.SECONDS)) {
                        threadPool.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();

                    threadPool.shutdownNow();
                }
            }
        }

        /**
         * Stops the polling tasks at once, without waiting, so a polling task may call it on
         * itself. The next schedule builds a fresh pool.
         */
        public void cancel() {
            if (scheduledPool != null) {
                scheduledPool.shutdownNow();
            }
        }

        // 提交定时轮询任务
        public void schedule(final Runnable command, final long period) {
            // isShutdown is true after cancel or shutdownPools, so a new pool is built here; tasks
            // scheduled on the old pool are not carried over.
            if (scheduledPool == null || scheduledPool.isShutdown()) {
                scheduledPool = Executors.newScheduledThreadPool(corePoolSize);
            }

            // The first run comes one period after scheduling. With period 5 the runs fall at 5 s,
            // 10 s, 15 s and so on. Per the scheduleAtFixedRate contract, runs never overlap, and
            // an exception thrown by command stops all later runs of that task.
            scheduledPool.scheduleAtFixedRate(command, period, period, TimeUnit.SECONDS);
        }
    }
}
