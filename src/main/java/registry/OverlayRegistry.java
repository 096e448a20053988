package registry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.talvitia.sports.common.baseapp.BaseApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.lifecycle.TopActivityListener;

/**
 * Keeps the score overlays informed of the activity in front: each registered overlay is told
 * when an activity resumes. Registering the same overlay twice counts once.
 */
public class OverlayRegistry {

    private static final List<TopActivityListener> listeners = new CopyOnWriteArrayList<>();
    private static boolean watching = false;

    public static synchronized void register(TopActivityListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        if (!watching) {
            Application application = BaseApplication.getInstance();
            if (application != null) {
                application.registerActivityLifecycleCallbacks(callbacks);
                watching = true;
            }
        }
    }

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            for (TopActivityListener listener : listeners) {
                listener.onActivityChanged(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
