/*
 * Runs a SubThreadTask on the scheduler from IoScheduler.get() and hands its result to a
 * ResultConsumer on the Android main thread. The Disposable it returns lets a caller stop delivery
 * before the result arrives.
 */
package com.talvitia.sports.common.baserx;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import app.rx.IoScheduler;

public class RxAsyncHelper {

    /**
     * 运行异步线程，并在主线程接收结果
     * */
    @SuppressLint("CheckResult")
    public static <T> Disposable runAsync(SubThreadTask<T> subThreadTask,
                                          ResultConsumer<T> resultConsumer){
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                if(emitter != null){
                    try {
                        // A null task yields a null result, and a null result emits nothing, since
                        // RxJava 2 rejects null items; the consumer is then not called.
                        T result = subThreadTask != null ? subThreadTask.onSubThread() : null;
                        if(result != null){
                            emitter.onNext(result);
                        }
                    }catch (NullPointerException ignore){

                    }
                    // Reached after a value, after a null result or after a NullPointerException
                    // swallowed above; any other exception from the task skips this and goes to
                    // printStackTrace.
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer::accept, Throwable::printStackTrace);
    }

}
