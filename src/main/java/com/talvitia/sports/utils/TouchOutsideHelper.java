/*
 * Static helpers for taps outside chosen views. notifyOutsideClick hides an Activity's soft
 * keyboard, then calls every registered listener that is still live. isOutsideAllViews tests
 * whether a touch falls outside every still-live view in its list. Both lists hold weak
 * references, so a listener or view that nothing else keeps alive is collected and silently stops
 * taking part.
 */
package com.talvitia.sports.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TouchOutsideHelper {
    private static List<WeakReference<View>> outsideViews = new ArrayList<>();

    /**
     * Filled by setOnTouchOutsideListener. Cleared references are skipped, not removed.
     */
    private static List<WeakReference<View.OnClickListener>> outsideClickListeners = new ArrayList<>();

    public static void hideKeyboard(Context context) {
        // Non-Activity contexts are ignored, because the window comes from the Activity.
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        try {
            View appview = ((Activity) context).getWindow().getDecorView();
            InputMethodManager imm = (InputMethodManager) appview.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 hides the keyboard unconditionally, not only when it was shown implicitly.
            imm.hideSoftInputFromWindow(appview.getWindowToken(), 0);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void notifyOutsideClick(Context context) {
        if (context == null) {
            return;
        }
        hideKeyboard(context);
        for (WeakReference<View.OnClickListener> weakReference : outsideClickListeners) {
            if (weakReference == null) {
                continue;
            }
            try {
                View.OnClickListener onClickListener = weakReference.get();
                if (onClickListener != null) {
                    // Listeners receive a null view, so they must not use the argument.
                    onClickListener.onClick(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isOutsideAllViews(MotionEvent event) {
        boolean isOutsideAllViews = true;
        for (WeakReference<View> weakReference : outsideViews) {
            if (weakReference == null) {
                continue;
            }
            View view = weakReference.get();
            if (view == null) {
                continue;
            }
            int[] loc = new int[] { 0, 0 };
            view.getLocationInWindow(loc);
            final int left = loc[0];
            final int top = loc[1];
            final int bottom = top + view.getHeight();
            final int right = left + view.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside. The view is
            // measured in window coordinates, so the event's x and y must be relative to the
            // window.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                isOutsideAllViews = false;
                break;
            }
        }
        // Also true when no live view is registered.
        return isOutsideAllViews;
    }

    public static void setOnTouchOutsideListener(
            View.OnClickListener listener) {
        if (listener == null) {
            return;
        }
        // Only a weak reference is kept, so the caller must hold the listener itself.
        outsideClickListeners.add(new WeakReference<>(listener));
    }
}
