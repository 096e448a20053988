package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/*
 * IO 线程类：请求和读写在这里执行
 * */
public final class IoScheduler {

    private IoScheduler() {
    }

    /** RxJava's io scheduler, which app.rxjava.RxSchedulers returns. */
    public static Scheduler getScheduler() {
        return Schedulers.io();
    }

    public static Scheduler get() {
        return getScheduler();
    }

    public static Scheduler io() {
        return getScheduler();
    }
}
