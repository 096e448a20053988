/*
 * Lazily creates one shared instance owning two fixed-size thread pools whose threads run at
 * priority 10. execute submits to the three-thread pool and executeSecondary to the two-thread
 * pool. Tasks beyond the running threads wait in each pool's unbounded queue. getQueueSize reports
 * the waiting-task count of the first pool only.
 */
package pingtask;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    /**
     * 线程池的对象
     */
    private ThreadPoolExecutor executor;
    private ThreadPoolExecutor executor1;
    /**
     * 单例模式
     */
    private static volatile ThreadPoolManager instance;

    private ThreadPoolManager() {
        if (executor == null) {
            // Type 1 with maxNum 3 gives three core threads and a maximum of three. The queue is
            // unbounded, so extra tasks wait instead of creating more threads.
            executor = createExecutor(1, 3, 10);
        }
        if (executor1 == null) {
            executor1 = createExecutor(1, 2, 10);
        }
    }

    /**
     * Type 0 builds an unbounded pool that creates a thread whenever no idle one can take the
     * handoff from the SynchronousQueue, and drops threads idle for 60 seconds. Any type other
     * than 0 or 1 yields a single-thread pool.
     */
    private static ThreadPoolExecutor createExecutor(int type, int maxNum, int priority) {
        ThreadPoolExecutor executor;
        if (type == 0) {
            executor = new ThreadPoolExecutor(
                    0,
                    Integer.MAX_VALUE,
                    //空闲存活时间
                    60,
                    TimeUnit.SECONDS,
                    new SynchronousQueue<>(),
                    new PriorityThreadFactory(priority));
        } else if (type == 1) {
            executor = new ThreadPoolExecutor(
                    maxNum,
                    maxNum,
                    0,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(),
                    new PriorityThreadFactory(priority));
        } else {
            executor = new ThreadPoolExecutor(
                    1,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(),
                    new PriorityThreadFactory(priority));
        }
        return executor;
    }

    /**
     * 提供外部访问的调用方法
     */
    public static ThreadPoolManager getInstance() {
        // Double-checked locking. The volatile field makes a fully constructed instance visible to
        // threads that skip the synchronized block.
        if (null == instance) {
            synchronized (ThreadPoolManager.class) {
                if (null == instance) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * 提供给外部获取信息的方法
     */
    public int getQueueSize() {
        // Counts only tasks still queued in the primary pool, not running tasks and not the
        // secondary pool. A missing or terminated pool gives 0.
        int count = 0;
        try {
            if (executor == null || executor.isTerminated()) {
                return 0;
            }
            count = executor.getQueue().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 线程池中分配的子线程的优先级工厂
     */
    private static class PriorityThreadFactory implements ThreadFactory {
        private int priority;

        PriorityThreadFactory(int priority) {
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread mThread = new Thread(r);
            // Priority 10 is Thread.MAX_PRIORITY. A value outside 1 to 10 would make setPriority
            // throw IllegalArgumentException.
            mThread.setPriority(priority);
            return mThread;
        }
    }

    public void execute(Runnable runnable) {
        // Queued without bound once all three threads are busy.
        executor.execute(runnable);
    }

    public void executeSecondary(Runnable runnable) {
        executor1.execute(runnable);
    }
}
