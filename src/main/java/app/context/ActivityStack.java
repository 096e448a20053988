/*
 * Keeps one process-wide instance that records pushed activities in a static stack and returns the
 * latest, plus a separately held weak activity reference; restartApp finishes activities through
 * another helper, asks ActivityManager to restart the package and may end the process.
 */
package app.context;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;


import java.lang.ref.WeakReference;
import java.util.Stack;

public class ActivityStack {
    
    private static Stack<Activity> activities;
    
    private static volatile ActivityStack instance;
    
    private ActivityStack() {
    }
    
    /**
     * The volatile instance is checked again inside the class lock, so only one thread creates the
     * instance and the stack.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                    activities = new Stack<>();
                }
            }
        }
        return instance;
    }
    
    /**
     * The finally block runs even if a step throws, so the process exits unless macroService is
     * true; a null macroService fails on unboxing.
     */
    public void restartApp(Context context,Boolean macroService) {
        try {
            com.talvitia.sports.baselib.utils.ActivityStack.finishAll();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(!macroService)
                System.exit(0);
        }
    }
    
    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }
    
    public Activity peek() {
        try {
            // An empty stack makes lastElement throw, and the catch turns that into null.
            return activities.lastElement();
        } catch (Exception e) {
            return null;
        }
    }
    
    public void remove(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    private WeakReference<Activity> weakActivity;

    public Activity getWeakActivity() {
        return weakActivity != null ? weakActivity.get() : null;
    }

    public void setWeakActivity(Activity weakActivity) {
        this.weakActivity = new WeakReference<>(weakActivity);
    }
    
}
