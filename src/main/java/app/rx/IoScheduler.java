package app.rx;

import io.reactivex.Scheduler;

/*
 * IO 线程类：请求和读写在这里执行
 * */
public final class IoScheduler {

    private IoScheduler() {
    }

    /** RxJava's io scheduler, under the name md.p_2 that app.rxjava.RxSchedulers returns. */
    public static md.p_2 getScheduler() {
        return me.a_2.c();
    }

    public static Scheduler get() {
        return getScheduler();
    }

    public static Scheduler io() {
        return getScheduler();
    }
}
