/*
 * Tracks which activities exist and whether any are started. It pushes created activities onto
 * ActivityStack and removes destroyed ones, and it calls a ForegroundListener when the app moves
 * between foreground and background.
 */
package com.talvitia.sports.common.baseapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.context.ActivityStack;

public class AppLifecycleTracker {

    public interface ForegroundListener {

        void onFront();

        void onBack();
    }

    /**
     * Replaced on each register call; when it is null, only the stack bookkeeping runs.
     */
    private ForegroundListener listener;

    public void register(Application application, ForegroundListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }

    private Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        // Counts started minus stopped activities. Example: A starts (1, onFront), B starts (2), A
        // stops (1), B stops (0, onBack). Switching screens starts the new activity before
        // stopping the old one, so the count stays above zero.
        private int startedCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStack.getInstance().push(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            if (startedCount == 1 && listener != null) {
                listener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0 && listener != null) {
                listener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStack.getInstance().remove(activity);
        }
    };
}
