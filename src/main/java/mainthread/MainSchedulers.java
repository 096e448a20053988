package mainthread;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Scheduler;

/**
 * The Android main-thread scheduler, as used by RxHttp.setMainThread().
 */
public final class MainSchedulers {

    private MainSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
