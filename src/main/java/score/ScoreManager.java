package score;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the screen in front for the live score reminders (see app.push.ScoreOverlay): each
 * screen that shows reminders registers itself when it is created. Only a weak reference is
 * kept, so a closed screen is not held.
 */
public class ScoreManager {
    private static final ScoreManager INSTANCE = new ScoreManager();

    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ScoreManager getInstance() {
        return INSTANCE;
    }

    private ScoreManager() {
    }

    public void init(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
