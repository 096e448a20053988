/*
 * Provides the main-thread Scheduler, a HandlerScheduler on the main Looper with synchronous
 * messages, passed through RxAndroidPlugins so its hooks can replace it.
 */
package app.rx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

/*
 * 主线程类
 * */
public final class MainScheduler {

    /**
     * MainHolder is a lazy holder, so the main-looper Handler is created only when this Callable
     * is first called.
     */
    private static final Scheduler mainScheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() throws Exception {
            return MainHolder.scheduler;
        }
    });

    /*
     * 暴露方法
     * */
    public static Scheduler getScheduler() {
        // The hook is applied on every call, so a handler set later in RxAndroidPlugins still
        // takes effect.
        return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
    }

    public static Scheduler get() {
        return getScheduler();
    }


    /* 内部类 */
    private static final class MainHolder {
        /*内部调用主线程 Handler*/
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

}
