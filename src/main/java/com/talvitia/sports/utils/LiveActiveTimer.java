/*
 * Counts how long a logged-in new user has watched live content, adding 10 seconds per call to
 * recordWatchTime. It signals when the threshold status changes. The count and the time of the
 * last recorded step are stored in MmkvStore, so loadWatchedSeconds can restore the count later. A
 * gap of more than five minutes since the last step resets the count to zero.
 */
package com.talvitia.sports.utils;

import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.MmkvStore;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

public final class LiveActiveTimer {

    public static final LiveActiveTimer INSTANCE = new LiveActiveTimer();

    private static final String KEY_LAST_TIME = "live_last_time_tag";
    /**
     * In seconds: 2400, reached after 240 recorded steps.
     */
    private static final int ACTIVE_THRESHOLD = 40 * 60;
    /**
     * In milliseconds: 300000, compared with the stored time of the last step.
     */
    private static final int IDLE_TIMEOUT = 5 * 60 * 1000;

    /**
     * Static, so it is shared through the single INSTANCE. loadWatchedSeconds reloads it from
     * storage.
     */
    private static int watchedSeconds = 0;
    /**
     * Last status seen by notifyActiveChange, so that only changes are posted.
     */
    private static boolean active = false;
    private static boolean isLiving = false;

    private LiveActiveTimer() {
    }

    public void recordWatchTime() {
        // Nothing is counted unless all four conditions hold.
        if (!isLiving()) return;
        if (!UserSession.isLoggedIn()) return;
        if (!UserSession.isNewUser()) return;
        if (!GreenLiveManager.INSTANCE.isNeedFilter()) return;

        // Checked before the timestamp below is overwritten. In the reverse order the gap would
        // always be near zero and the count would never reset.
        if (isIdleTooLong()) {
            watchedSeconds = 0;
            MmkvStore.putInt("SP_Look_Time_Live_Active_Status", 0);
        }
        MmkvStore.putLong(KEY_LAST_TIME, System.currentTimeMillis());
        addWatchTime();
        // Persists the new total, which replaces the zero written by a reset.
        MmkvStore.putInt("SP_Look_Time_Live_Active_Status", getWatchedSeconds());
        Logger.debug("time观看了 ====>>>> " + getWatchedSeconds());
        notifyActiveChange();
    }

    private void addWatchTime() {
        watchedSeconds += 10;
    }

    private boolean isIdleTooLong() {
        long last = MmkvStore.getLong(KEY_LAST_TIME);
        return System.currentTimeMillis() - last > IDLE_TIMEOUT;
    }

    public boolean isActiveThresholdReached() {
        return watchedSeconds >= ACTIVE_THRESHOLD;
    }

    public boolean isLiving() {
        return isLiving;
    }

    public void setLiving(boolean living) {
        isLiving = living;
        Logger.debug("time观看了 ====>>>> setLiving  " + isLiving);
    }

    private boolean isActive() {
        return UserSession.isLoggedIn() && UserSession.isNewUser() && isActiveThresholdReached();
    }

    public void loadWatchedSeconds() {
        watchedSeconds = MmkvStore.getInt("SP_Look_Time_Live_Active_Status");
    }

    private int getWatchedSeconds() {
        return watchedSeconds;
    }

    private void notifyActiveChange() {
        if (isActive() != active) {
            active = isActive();
            LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", boolean.class).post(Boolean.TRUE);
        }
    }
}
