package appcore;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import java.lang.ref.WeakReference;

/**
 * Keeps a weak reference to the main screen and restarts the app from the launcher activity.
 */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private WeakReference<Activity> weakActivity;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void setWeakActivity(Activity activity) {
        weakActivity = new WeakReference<>(activity);
    }

    /**
     * Starts the launcher activity in a new task, finishes the given activity and, when
     * killProcess is true, ends the process.
     */
    public void restartApp(Activity activity, boolean killProcess) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
        if (killProcess) {
            Process.killProcess(Process.myPid());
        }
    }
}
