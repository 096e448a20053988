/*
 * Process-wide registry that passes background and foreground notifications to listeners: callers
 * register AppStateListener instances, and dispatchBack or dispatchFront calls onBack or onFront
 * on each one in registration order.
 */
package com.talvitia.sports.common.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用进入前后台
 */
public class AppStateNotifier {

    private List<AppStateListener> listeners = new ArrayList<>();

    private AppStateNotifier() {
    }

    public static AppStateNotifier instance;

    public static AppStateNotifier getInstance() {
        if (instance == null) {
            synchronized (AppStateNotifier.class) {
                if (instance == null) {
                    instance = new AppStateNotifier();
                }
            }
        }
        return instance;
    }

    public interface AppStateListener {
        void onBack();

        void onFront();
    }

    public void dispatchBack() {
        if (null == listeners) {
            return;
        }
        for (AppStateListener listener : listeners) {
            listener.onBack();
        }
    }

    public void dispatchFront() {
        if (null == listeners) {
            return;
        }
        for (AppStateListener listener : listeners) {
            listener.onFront();
        }
    }

    /**
     * Nulls the list rather than only emptying it, so after clear every register, unregister and
     * dispatch call on this instance does nothing, and nothing here recreates the list.
     */
    public void clear() {
        if (null != listeners) {
            listeners.clear();
            listeners = null;
        }
    }

    public void registerListener(AppStateListener listener) {
        // Null listeners are dropped; duplicates are allowed and would be notified twice.
        if (null != listeners && null != listener) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(AppStateListener listener) {
        if (null != listeners && null != listener) {
            listeners.remove(listener);
        }
    }
}
