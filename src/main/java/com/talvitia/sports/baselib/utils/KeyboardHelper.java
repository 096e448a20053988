/*
 * Lets screens dismiss the soft keyboard when a touch lands away from registered views. Callers
 * register views whose bounds count as inside and test a MotionEvent with isTouchOutside. On an
 * outside touch they call notifyTouchOutside, which hides the keyboard and then calls every
 * registered listener. Views and listeners sit in two static lists of weak references shared by
 * the whole process, so a view stays registered until it is removed, cleared or collected.
 * showKeyboard works the other way, focusing a view and raising the keyboard after a short delay.
 */
package com.talvitia.sports.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KeyboardHelper {
    private static List<WeakReference<View>> views = new ArrayList<>();
    private static List<WeakReference<View.OnClickListener>> touchListeners = new ArrayList<>();

    public KeyboardHelper() {
    }

    /**
     * Skips nulls and views already registered, so registering the same view twice keeps a single
     * entry.
     */
    public static void addTouchView(View... arrView) {
        if (arrView != null) {
            View[] viewArray = arrView;
            int length = arrView.length;

            for (int i = 0; i < length; ++i) {
                View view = viewArray[i];
                if (view != null && !containsView(view)) {
                    views.add(new WeakReference<>(view));
                }
            }
        }

    }

    /**
     * Compares by identity. A null view, or a view whose reference has been cleared, is never
     * found.
     */
    public static boolean containsView(View view) {
        boolean contain = false;
        if (view == null) {
            return contain;
        } else {
            Iterator<WeakReference<View>> it = views.iterator();

            while (it.hasNext()) {
                WeakReference weak = it.next();
                if (weak != null) {
                    View weakView = (View) weak.get();
                    if (weakView == view) {
                        contain = true;
                        break;
                    }
                }
            }

            return contain;
        }
    }

    /**
     * Only Activity contexts have an effect. The decor view's window token hides the keyboard
     * whichever view in the window has focus.
     */
    public static void hideKeyboard(Context context) {
        if (context != null && context instanceof Activity) {
            try {
                View decorView = ((Activity) context).getWindow().getDecorView();
                InputMethodManager inputMethodManager = (InputMethodManager) decorView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The keyboard is hidden first, then each live listener gets onClick with a null View. A
     * listener that throws is logged and the rest still run.
     */
    public static void notifyTouchOutside(Context context) {
        if (context != null) {
            hideKeyboard(context);
            Iterator<WeakReference<View.OnClickListener>> it = touchListeners.iterator();

            while (it.hasNext()) {
                WeakReference weak = it.next();
                if (weak != null) {
                    try {
                        View.OnClickListener listener = (View.OnClickListener) weak.get();
                        if (listener != null) {
                            listener.onClick((View) null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * Returns false as soon as a live registered view's window rectangle strictly contains the
     * event point, and true otherwise, including when nothing is registered. Edges count as
     * outside: for a view at left 0 with width 100, x of 0 or 100 is outside and 50 is inside. The
     * event's x and y are compared directly with getLocationInWindow coordinates.
     */
    public static boolean isTouchOutside(MotionEvent ev) {
        Iterator<WeakReference<View>> it = views.iterator();

        while (true) {
            WeakReference weak;
            View weakView;
            do {
                if (!it.hasNext()) {
                    return true;
                }

                weak = it.next();
            } while (weak == null);

            weakView = (View) weak.get();
            if (weakView != null) {
                int[] leftTop = new int[]{0, 0};
                weakView.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + weakView.getHeight();
                int right = left + weakView.getWidth();
                if (ev.getX() > (float) left && ev.getX() < (float) right && ev.getY() > (float) top && ev.getY() < (float) bottom) {
                    break;
                }
            }
        }

        return false;
    }

    /**
     * Drops the last matching entry. addTouchView prevents duplicates, so there is at most one.
     */
    public static void removeTouchView(View view) {
        if (view != null) {
            WeakReference remove = null;
            Iterator it = views.iterator();

            while (it.hasNext()) {
                WeakReference weak = (WeakReference) it.next();
                if (weak != null && weak.get() == view) {
                    remove = weak;
                }
            }

            if (remove != null) {
                views.remove(remove);
            }

        }
    }

    /**
     * Focus is requested first, and showSoftInput is posted to the view's queue 200 ms later.
     * Errors while setting this up are only logged.
     */
    public static void showKeyboard(View view) {
        if (view != null && view.getContext() != null) {
            try {
                final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                view.requestFocus();
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imm.showSoftInput(view, 2);
                    }
                }, 200L);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void clearViews() {
        views.clear();
    }

    /**
     * Held only weakly, so a listener with no other strong reference can be collected and is then
     * skipped.
     */
    public static void setOnTouchOutsideListener(View.OnClickListener listener) {
        if (listener != null) {
            touchListeners.add(new WeakReference<>(listener));
        }

    }
}
