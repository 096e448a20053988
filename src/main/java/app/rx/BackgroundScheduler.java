package app.rx;

import io.reactivex.Scheduler;

/*
 * 后台线程类：与 IoScheduler 共用同一个线程池
 * */
public final class BackgroundScheduler {

    private BackgroundScheduler() {
    }

    public static Scheduler getScheduler() {
        return IoScheduler.getScheduler();
    }

    public static Scheduler get() {
        return getScheduler();
    }

    public static Scheduler backgroundScheduler() {
        return getScheduler();
    }
}
