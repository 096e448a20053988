/*
 * Keeps a process-wide list of weak references to activities in push order, so other code can
 * finish all of them, finish all but instances of one class, or finish the first whose simple
 * class name ends in MatchActivity, and can read the most recently pushed one. Entries leave the
 * list only through remove and finishMatchActivity. finishAll and finishAllExcept leave their
 * references in place. References whose activity has been collected are skipped, not purged.
 */
package com.talvitia.sports.baselib.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack {
    /**
     * Public and mutable, so every method checks it for null. Weak references mean this list alone
     * does not keep a finished activity in memory.
     */
    public static List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void push(Activity activity) {
        if (activity != null && activities != null) {
            activities.add(new WeakReference<>(activity));
        }
    }

    /**
     * Calls finish on every live activity but keeps all entries, so a later top() can still return
     * an activity that is finishing. Any exception is logged and stops the loop.
     */
    public static void finishAll() {
        try {
            if (activities != null && !activities.isEmpty()) {
                for (WeakReference<Activity> weak : activities) {
                    if (weak != null) {
                        Activity activity = weak.get();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * isInstance also keeps subclasses of clz alive. A null clz finishes nothing.
     */
    public static void finishAllExcept(Class<? extends Activity> clz) {
        try {
            if (activities != null && !activities.isEmpty() && clz != null) {
                for (WeakReference<Activity> weak : activities) {
                    if (weak != null) {
                        Activity activity = weak.get();
                        if (activity != null && !clz.isInstance(activity)) {
                            activity.finish();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the activity of the last pushed entry. That is null when this one activity has been
     * collected, even if earlier entries are alive. An empty list also gives null.
     */
    public static Activity top() {
        try {
            if (activities != null && !activities.isEmpty()) {
                return (Activity) ((WeakReference) activities.get(activities.size() - 1)).get();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Removes every entry that points to this exact instance, compared by identity. Cleared
     * references stay in the list.
     */
    public static void remove(Activity activity) {
        if (activity != null) {
            try {
                if (activities != null && !activities.isEmpty()) {
                    Iterator<WeakReference<Activity>> it = activities.iterator();

                    while (true) {
                        WeakReference weak;
                        Activity ac;
                        do {
                            do {
                                if (!it.hasNext()) {
                                    return;
                                }

                                weak = it.next();
                            } while (weak == null);

                            ac = (Activity) weak.get();
                        } while (ac == null);

                        if (ac == activity) {
                            it.remove();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Finishes and removes only the first matching entry in push order, then returns. With two
     * MatchActivity screens open, each call closes the older one.
     */
    public static void finishMatchActivity() {
        try {
            if (activities != null && !activities.isEmpty()) {
                Iterator<WeakReference<Activity>> it = activities.iterator();

                Activity ac;
                do {
                    WeakReference weak;
                    do {
                        if (!it.hasNext()) {
                            return;
                        }

                        weak = it.next();
                    } while (weak == null);

                    ac = (Activity) weak.get();
                } while (ac == null || !ac.getClass().getSimpleName().endsWith("MatchActivity"));

                // Removing through the iterator is the way to drop an element mid-iteration
                // without a ConcurrentModificationException.
                it.remove();
                ac.finish();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }
}
