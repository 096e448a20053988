/*
 * Runs a BackgroundTask off the main thread and delivers its result on the Android main thread.
 * subscribe supplies a default ErrorConsumer, while subscribeWith takes one from the caller; both
 * go through subscribeSafely with the single-main transformer. On subscription, the source built
 * by createSource calls doInBackground with the task's input, stores the result on the task and
 * emits the task. The task's doInUiThread then receives getResult().
 */
package app.rxjava;

import androidx.annotation.NonNull;

import task.BackgroundTask;
import error.ErrorConsumer;

import io.reactivex.BackpressureStrategy;

import io.reactivex.FlowableTransformer;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

/**
 * 耗时操作在后台线程执行，执行结果在主线程回调
 */
public class RxJavaUtils {
    private static <T, R> Disposable subscribeSafely(BackgroundTask<T, R> task,
                                                 @NonNull Consumer<Throwable> errorConsumer,
                                                 FlowableTransformer<BackgroundTask<T, R>, BackgroundTask<T, R>> transformer) {
        // Flowable.create routes exceptions from doInBackground to onError, so they reach
        // errorConsumer instead of doInUiThread. Disposing the returned Disposable stops delivery
        // to doInUiThread.
        return Flowable.create(createSource(task), BackpressureStrategy.LATEST)
                .compose(transformer)
                .subscribe(backgroundTask -> backgroundTask.doInUiThread(backgroundTask.getResult()), errorConsumer);
    }

    /**
     * 使用默认错误消费者
     */
    public static <T, R> Disposable subscribe(@NonNull BackgroundTask<T, R> task) {
        return subscribeWith(task, new ErrorConsumer("RxJavaUtils"));
    }

    /**
     * 使用指定的错误消费者订阅任务
     */
    public static <T, R> Disposable subscribeWith(@NonNull BackgroundTask<T, R> task, @NonNull Consumer<Throwable> consumer) {
        // singleMainTransformer subscribes on Schedulers.single(), so tasks started here run one
        // at a time on one shared background thread.
        return subscribeSafely(task, consumer, RxSchedulers.singleMainTransformer());
    }

    /**
     * 创建任务的数据源
     *
     * @param task 任务
     * @param <T>  数据类型
     * @param <R>  任务结果类型
     * @return 订阅时执行任务并发送任务本身的数据源
     */
    @NonNull
    private static <T, R> ValueCallable<BackgroundTask<T, R>> createSource(@NonNull BackgroundTask<T, R> task) {
        return new ValueCallable<BackgroundTask<T, R>>(task) {
            @Override
            public void subscribe(FlowableEmitter<BackgroundTask<T, R>> emitter) throws Exception {
                BackgroundTask<T, R> backgroundTask = getValue();
                // 执行任务并保存结果
                backgroundTask.setResult(backgroundTask.doInBackground(backgroundTask.getInput()));
                emitter.onNext(backgroundTask);
                emitter.onComplete();
            }
        };
    }
}
