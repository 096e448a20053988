/*
 * Static tap filters that share one timestamp. isDoubleTap returns true within 1000 ms of the last
 * accepted tap. A rejected tap does not move the timestamp, so steady tapping passes once per
 * second. isRepeatTap does the same for a given key and interval, and a different key always
 * passes. Since both methods write the same timestamp, a tap accepted by one affects the other.
 */
package com.talvitia.sports.utils;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class TapGuard {
    private static long lastTapTime = 0L;
    private static long lastTapKey = -1;

    public static boolean isDoubleTap() {
        long now = System.currentTimeMillis();
        if (lastTapTime > 0 && (now - lastTapTime) < 1000) {
            return true;
        }
        lastTapTime = now;
        return false;
    }

    public static boolean isRepeatTap(int key, long intervalMs) {
        long now = System.currentTimeMillis();
        if (lastTapKey == key && lastTapTime > 0 && (now - lastTapTime) < intervalMs) {
            return true;
        }
        lastTapTime = now;
        lastTapKey = key;
        return false;
    }

    public static void removeFromParent(View view) {
        if (view == null)
            return;
        ViewParent parent = view.getParent();
        // Views whose parent is any other kind of layout stay attached.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }
}
