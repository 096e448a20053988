// Stands in for RxJava 2's io.reactivex.Scheduler under the app's obfuscated name md.p_2. It is a
// real RxJava 2 Scheduler that hands all work on to the scheduler it wraps (see me.a_2).
package md;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class p_2 extends Scheduler {
    private final Scheduler delegate;

    public p_2(Scheduler delegate) {
        this.delegate = delegate;
    }

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }

    @Override
    public long now(TimeUnit unit) {
        return delegate.now(unit);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return delegate.scheduleDirect(run, delay, unit);
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        return delegate.schedulePeriodicallyDirect(run, initialDelay, period, unit);
    }

    @Override
    public void start() {
        delegate.start();
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }
}
