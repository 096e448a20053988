// Stands in for RxAndroid's io.reactivex.android.plugins.RxAndroidPlugins under the app's renamed
// name schedulerhooks.SchedulerPlugins (createMainScheduler = initMainThreadScheduler,
// onMainScheduler = onMainThreadScheduler).
package schedulerhooks;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

public final class SchedulerPlugins {
    private SchedulerPlugins() {
    }

    public static Scheduler createMainScheduler(Callable<Scheduler> scheduler) {
        return RxAndroidPlugins.initMainThreadScheduler(scheduler);
    }

    public static Scheduler onMainScheduler(Scheduler scheduler) {
        return RxAndroidPlugins.onMainThreadScheduler(scheduler);
    }
}
