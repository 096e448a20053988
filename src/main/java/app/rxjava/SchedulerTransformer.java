package app.rxjava;

import com.talvitia.sports.rxjava.SchedulerType;

import java.util.concurrent.Executor;

import md.g_2;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SchedulerTransformer<T> implements g_2<T, T> {
    private SchedulerType schedulerType;
    private Executor executor;

    /**
     * Passes RxSchedulers.getDefaultExecutor(), which may be null. A null executor selects
     * IoScheduler in the cases that use it.
     */
    public SchedulerTransformer(SchedulerType schedulerType) {
        this(schedulerType, RxSchedulers.getDefaultExecutor());
    }

    @Override
    public vf.a_2<T> a(md.c_2<T> upstream) {
        // A null schedulerType throws NullPointerException here, as any switch on a null enum
        // does.
        switch (schedulerType) {
            /*
             * -----------------------------------------------------------------------------------------
             * [1] - 默认为子线程，执行结果回调主线程
             * -----------------------------------------------------------------------------------------
             */
            case _SINGLE_MAIN:
                // Uses defaultScheduler() for both upstream steps and ignores the executor field.
                return upstream
                        .m(RxSchedulers.defaultScheduler())
                        .q(RxSchedulers.defaultScheduler())
                        .f(AndroidSchedulers.mainThread());

            /*
             * -----------------------------------------------------------------------------------------
             * [2] - 默认为子线程，执行结果回调到子线程
             * -----------------------------------------------------------------------------------------
             */
            case _IO_IO:
                // The executor or IoScheduler is used for all three steps, so results also arrive
                // off the main thread.
                return upstream
                        .m(RxSchedulers.executorOrIoScheduler(executor))
                        .q(RxSchedulers.executorOrIoScheduler(executor))
                        .f(RxSchedulers.executorOrIoScheduler(executor));

            /*
             * -----------------------------------------------------------------------------------------
             * [3] - 执行结果回调到子线程
             * -----------------------------------------------------------------------------------------
             */
            case _IO:
                // Only the downstream scheduler is set; where the work itself runs is left to the
                // caller.
                return upstream
                        .f(RxSchedulers.executorOrIoScheduler(executor));

            /*
             * -----------------------------------------------------------------------------------------
             * [4] - 执行结果回调到主线程
             * -----------------------------------------------------------------------------------------
             */
            case _MAIN:
                // Only the downstream scheduler is set; the upstream thread is not changed.
                return upstream
                        .f(AndroidSchedulers.mainThread());

            /*
             * -----------------------------------------------------------------------------------------
             * [5] - 默认为子线程，执行结果回调到主线程
             * -----------------------------------------------------------------------------------------
             */
            case _IO_MAIN:
                return upstream
                        .m(RxSchedulers.executorOrIoScheduler(executor))
                        .q(RxSchedulers.executorOrIoScheduler(executor))
                        .f(AndroidSchedulers.mainThread());
        }
        // Reached only for a constant with no case above; the stream passes through unchanged.
        return upstream;
    }

    public SchedulerTransformer(SchedulerType schedulerType, Executor executor) {
        this.schedulerType = schedulerType;
        this.executor = executor;
    }
}
