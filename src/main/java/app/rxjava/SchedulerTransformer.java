/*
 * Applies a thread policy, chosen by a SchedulerType, to a Flowable. The one-argument constructor
 * takes its executor from RxSchedulers.getDefaultExecutor(). When that executor is non-null, it
 * replaces IoScheduler in the _IO_IO, _IO and _IO_MAIN cases. Each case sets some of subscribeOn,
 * unsubscribeOn and observeOn; a case without subscribeOn leaves upstream work on the subscribing
 * thread.
 */
package app.rxjava;

import com.talvitia.sports.rxjava.SchedulerType;

import java.util.concurrent.Executor;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import org.reactivestreams.Publisher;

public class SchedulerTransformer<T> implements FlowableTransformer<T, T> {
    private SchedulerType schedulerType;
    private Executor executor;

    public SchedulerTransformer(SchedulerType schedulerType) {
        this(schedulerType, RxSchedulers.getDefaultExecutor());
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // schedulerType must not be null, because a switch on a null enum throws
        // NullPointerException. A constant that has no case falls through and returns upstream
        // unchanged.
        switch (schedulerType) {
            /*
             * -----------------------------------------------------------------------------------------
             * [1] - 默认为子线程，执行结果回调主线程
             * -----------------------------------------------------------------------------------------
             */
            case _SINGLE_MAIN:
                // This case ignores the executor field and uses Schedulers.single() for both
                // subscription and disposal.
                return upstream
                        .subscribeOn(RxSchedulers.defaultScheduler())
                        .unsubscribeOn(RxSchedulers.defaultScheduler())
                        .observeOn(AndroidSchedulers.mainThread());

            /*
             * -----------------------------------------------------------------------------------------
             * [2] - 默认为子线程，执行结果回调到子线程
             * -----------------------------------------------------------------------------------------
             */
            case _IO_IO:
                // Each call builds its own Scheduler, so with an executor set, the three operators
                // use separate wrappers around the same Executor.
                return upstream
                        .subscribeOn(RxSchedulers.executorOrIoScheduler(executor))
                        .unsubscribeOn(RxSchedulers.executorOrIoScheduler(executor))
                        .observeOn(RxSchedulers.executorOrIoScheduler(executor));

            /*
             * -----------------------------------------------------------------------------------------
             * [3] - 执行结果回调到子线程
             * -----------------------------------------------------------------------------------------
             */
            case _IO:
                // Only observeOn is set, so upstream still runs on whichever thread subscribes,
                // and only downstream delivery moves.
                return upstream
                        .observeOn(RxSchedulers.executorOrIoScheduler(executor));

            /*
             * -----------------------------------------------------------------------------------------
             * [4] - 执行结果回调到主线程
             * -----------------------------------------------------------------------------------------
             */
            case _MAIN:
                // As with _IO, upstream runs on the subscriber's thread; only delivery moves to
                // the main thread.
                return upstream
                        .observeOn(AndroidSchedulers.mainThread());

            /*
             * -----------------------------------------------------------------------------------------
             * [5] - 默认为子线程，执行结果回调到主线程
             * -----------------------------------------------------------------------------------------
             */
            case _IO_MAIN:
                // Differs from _SINGLE_MAIN only in using the executor, or IoScheduler, instead of
                // Schedulers.single().
                return upstream
                        .subscribeOn(RxSchedulers.executorOrIoScheduler(executor))
                        .unsubscribeOn(RxSchedulers.executorOrIoScheduler(executor))
                        .observeOn(AndroidSchedulers.mainThread());
        }
        return upstream;
    }

    /**
     * The executor may be null; only the io cases read it.
     */
    public SchedulerTransformer(SchedulerType schedulerType, Executor executor) {
        this.schedulerType = schedulerType;
        this.executor = executor;
    }
}
