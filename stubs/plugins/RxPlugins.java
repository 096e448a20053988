// Stands in for RxJava 2's io.reactivex.plugins.RxJavaPlugins under the app's renamed name
// plugins.RxPlugins; each member hands on to RxJavaPlugins.
package plugins;

import io.reactivex.plugins.RxJavaPlugins;

public final class RxPlugins {
    private RxPlugins() {
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static Runnable onSchedule(Runnable run) {
        return RxJavaPlugins.onSchedule(run);
    }
}
