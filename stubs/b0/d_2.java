// Stands in for RxJava 2's io.reactivex.schedulers.Schedulers under its obfuscated name b0.d_2
// (a = io, the scheduler the callers subscribe their requests on).
package b0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class d_2 {
    private d_2() {
    }

    public static Scheduler a() {
        return Schedulers.io();
    }
}
