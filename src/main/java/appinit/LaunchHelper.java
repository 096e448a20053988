package appinit;

import android.app.Activity;

import app.bootstrap.RefreshScheduler;

/**
 * Starts, from the splash screen, the 10-second refresh loop that keeps the IM services running,
 * reports the active user and pings the domains. The main screen restarts the same loop when it
 * resumes.
 */
public class LaunchHelper {

    private final Activity activity;

    private LaunchHelper(Activity activity) {
        this.activity = activity;
    }

    public static LaunchHelper with(Activity activity) {
        return new LaunchHelper(activity);
    }

    public void start() {
        RefreshScheduler scheduler = RefreshScheduler.getInstance(activity);
        if (!scheduler.isRecentlyActive()) {
            scheduler.resetTimer();
        }
    }
}
