/*
 * Singleton that relays screen-on, screen-off and user-present notifications to every registered
 * ScreenStateListener, in registration order. The list has no duplicate check, so a listener
 * registered twice gets each call twice.
 */
package com.talvitia.sports.manager;

import java.util.ArrayList;
import java.util.List;

public class ScreenStateManager {
    private List<ScreenStateListener> listeners = new ArrayList();
    private static ScreenStateManager instance;

    private ScreenStateManager() {
    }

    public static ScreenStateManager getInstance() {
        if (instance == null) {
            synchronized(ScreenStateManager.class) {
                if (instance == null) {
                    instance = new ScreenStateManager();
                }
            }
        }
        return instance;
    }

    public void notifyScreenOff() {
        if (this.listeners != null) {
            for (ScreenStateListener listener : this.listeners) {
                listener.onScreenOff();
            }

        }
    }

    public void notifyScreenOn() {
        if (this.listeners != null) {
            for (ScreenStateListener listener : this.listeners) {
                listener.onScreenOn();
            }

        }
    }

    public void notifyUserPresent() {
        if (this.listeners != null) {
            for (ScreenStateListener listener : this.listeners) {
                listener.userPresent();
            }

        }
    }

    /**
     * Appends the listener even if it is already present.
     */
    public void registerListener(ScreenStateListener listener) {
        if (this.listeners != null) {
            this.listeners.add(listener);
        }

    }

    /**
     * Removes only the first occurrence, so a listener registered twice stays registered once.
     */
    public void unRegisterListener(ScreenStateListener listener) {
        if (this.listeners != null) {
            this.listeners.remove(listener);
        }

    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void userPresent();
    }
}
