package iothread;

import io.reactivex.Scheduler;

import app.rx.IoScheduler;

/**
 * The scheduler requests and file work run on (the app's IO scheduler).
 */
public final class IoSchedulerProvider {

    private IoSchedulerProvider() {
    }

    public static Scheduler ioScheduler() {
        return IoScheduler.getScheduler();
    }
}
