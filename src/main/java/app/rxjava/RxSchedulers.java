/*
 * Supplies schedulers, and the transformer that RxJavaUtils uses. Methods that take an Executor
 * wrap it with Schedulers.from when it is non-null. When it is null, the io variant falls back to
 * IoScheduler and the default variant falls back to Schedulers.single().
 */
package app.rxjava;

import com.talvitia.sports.rxjava.SchedulerType;

import java.util.concurrent.Executor;

import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import app.rx.IoScheduler;

public final class RxSchedulers {
    /**
     * The one-argument SchedulerTransformer constructor reads this; a null value there means the
     * io cases fall back to IoScheduler.
     */
    private static Executor defaultExecutor;

    public static <T> FlowableTransformer<T, T> singleMainTransformer() {
        return new SchedulerTransformer<>(SchedulerType._SINGLE_MAIN);
    }

    public static Executor getDefaultExecutor() {
        return defaultExecutor;
    }

    public static Scheduler executorOrIoScheduler(Executor executor) {
        // executor 为 null 时使用 IoScheduler，否则使用由 executor 构建的调度器
        return executor != null ? Schedulers.from(executor) : IoScheduler.getScheduler();
    }

    public static Scheduler defaultScheduler() {
        return executorOrDefaultScheduler(null);
    }

    public static Scheduler executorOrDefaultScheduler(Executor executor) {
        // executor 为 null 时使用默认调度器
        return executor != null ? Schedulers.from(executor) : Schedulers.single();
    }
}
