/*
 * An RxJava Scheduler that runs work on an Android Handler's thread by posting each Runnable as a
 * delayed Message whose callback is a ScheduledRunnable. scheduleDirect posts single tasks.
 * createWorker returns a HandlerWorker that tags its messages with itself, so dispose can remove
 * all of them in one call. The async flag marks messages asynchronous so Looper sync barriers do
 * not hold them back. Disposing a task removes its pending callback, but a task that has already
 * started runs to completion.
 */
package app.rx;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

final class HandlerScheduler extends Scheduler {

    private final Handler handler;
    private final boolean async;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    @SuppressLint("NewApi")
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // The plugin hook may wrap the Runnable, so the returned one is what gets posted and run.
        run = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        //创建以scheduled为callback的Message
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        //通过handler的sendMessageDelayed()发出。
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    private static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable runnable;

        private volatile boolean disposed; // Tracked solely for isDisposed().

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Removes the message only if it has not run yet; the flag is set either way, so
            // isDisposed reports true even after the task ran.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                // Exceptions thrown by the task go to RxJavaPlugins.onError rather than being
                // thrown out of run.
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

    }

    private static final class HandlerWorker extends Worker {

        private final Handler handler;
        private final boolean async;

        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        @SuppressLint("NewApi")
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // A disposed worker accepts no new work and returns a no-op Disposable.
            if (disposed) return EmptyDisposable.INSTANCE;

            run = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            // message.obj is the token that dispose passes to removeCallbacksAndMessages, which is
            // how one call cancels every pending task of this worker.
            message.obj = this;

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // The second check covers a dispose on another thread between the first check and
            // sending. Without it, the task could stay queued after disposal.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

}
