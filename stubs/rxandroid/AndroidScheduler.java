// Stands in for RxAndroid's io.reactivex.android.schedulers.AndroidSchedulers under the app's
// renamed name rxandroid.AndroidScheduler (getInstance = mainThread).
package rxandroid;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AndroidScheduler {
    private AndroidScheduler() {
    }

    public static Scheduler getInstance() {
        return AndroidSchedulers.mainThread();
    }
}
