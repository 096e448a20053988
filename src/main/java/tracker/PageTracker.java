package tracker;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.log.Logger;

/**
 * Measures how long a page stays in front: from onPageResume to onPageStop, logged per page.
 */
public class PageTracker {

    private static final PageTracker INSTANCE = new PageTracker();

    private final Map<Activity, Long> resumedAt = new ConcurrentHashMap<>();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void onPageResume(Activity activity) {
        if (activity == null) return;
        resumedAt.put(activity, System.currentTimeMillis());
    }

    public void onPageStop(Activity activity) {
        if (activity == null) return;
        Long start = resumedAt.remove(activity);
        if (start != null) {
            Logger.debug("PageTracker", activity.getClass().getSimpleName() + " shown "
                    + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
