package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Follows the app's activities to tell when a session starts (the app comes to the front) and
 * ends, and which pages were seen in it and for how long. Reports both to callback.
 */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static final String STATUS_IDLE = "idle";
    public static final String STATUS_ACTIVE = "active";
    public static final String STATUS_BACKGROUND = "background";

    private static final String PREFS = "analytics_lifecycle";
    private static final String KEY_LAST_LAUNCH_DAY = "last_launch_day";

    public LifecycleCallback callback;
    /** idle before the first session, active during one, background after one ended. */
    public volatile String status = STATUS_IDLE;
    /** The page now shown (the simple class name of the resumed activity). */
    public String lastPage;
    public final Handler handler = new Handler(Looper.getMainLooper());

    private final SharedPreferences prefs;
    private int resumedCount;
    private long launchTimeStamp;
    private long pageStartTime;
    private final StringBuilder pageRecord = new StringBuilder();

    public LifecycleTracker(Context context) {
        Context app = context.getApplicationContext();
        prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Adds page with the time since it was shown to the session's record. With active false the
     * page is closed and no page is current any more.
     */
    public synchronized void recordPage(String page, boolean active) {
        if (page == null || pageStartTime == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        if (pageRecord.length() > 0) {
            pageRecord.append(',');
        }
        pageRecord.append(page).append(':').append(now - pageStartTime);
        pageStartTime = active ? now : 0;
    }

    /** Ends the session: reports its length and page record, then waits for the next launch. */
    public synchronized void finishSession() {
        if (!STATUS_ACTIVE.equals(status)) {
            return;
        }
        status = STATUS_BACKGROUND;
        long usedTime = System.currentTimeMillis() - launchTimeStamp;
        String record = pageRecord.toString();
        pageRecord.setLength(0);
        if (callback != null) {
            callback.onPageRecord(usedTime, launchTimeStamp, record);
        }
    }

    private synchronized void startSession() {
        boolean isNowActive = STATUS_IDLE.equals(status);
        status = STATUS_ACTIVE;
        launchTimeStamp = System.currentTimeMillis();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(launchTimeStamp));
        boolean todayFirstLaunch = !today.equals(prefs.getString(KEY_LAST_LAUNCH_DAY, ""));
        prefs.edit().putString(KEY_LAST_LAUNCH_DAY, today).apply();
        if (callback != null) {
            callback.onAppLaunch(launchTimeStamp, isNowActive, todayFirstLaunch);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
        if (!STATUS_ACTIVE.equals(status)) {
            startSession();
        }
        String page = activity.getClass().getSimpleName();
        if (!page.equals(lastPage) || pageStartTime == 0) {
            recordPage(lastPage, false);
            lastPage = page;
            pageStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumedCount > 0) {
            resumedCount--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        handler.post(new DelayedCheckTask(this));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Run a moment after the app may have left the front: if no activity is shown any more, the
     * current page is closed and the session ends.
     */
    public static class DelayedCheckTask implements Runnable {
        private final LifecycleTracker tracker;

        public DelayedCheckTask(LifecycleTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void run() {
            if (tracker.resumedCount == 0 && STATUS_ACTIVE.equals(tracker.status)) {
                tracker.recordPage(tracker.lastPage, false);
                tracker.finishSession();
            }
        }
    }
}
