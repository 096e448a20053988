// Stands in for RxAndroid's io.reactivex.android.schedulers.AndroidSchedulers under its obfuscated
// name od.a_2 (a = mainThread).
package od;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
