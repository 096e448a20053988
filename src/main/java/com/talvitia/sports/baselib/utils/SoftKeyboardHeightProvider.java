/*
 * Shrinks an activity's content view to the area the soft keyboard leaves visible and restores it
 * when the keyboard goes away. attach creates an instance that stays alive through the global
 * layout listener it registers. On each layout pass the listener compares the visible height with
 * the root height, and the first pass records the content view's original height.
 */
package com.talvitia.sports.baselib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardHeightProvider {
    private View contentView;
    private int originalHeight;
    private boolean firstRun = true;
    private int previousVisibleHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    private SoftKeyboardHeightProvider(Activity activity) {
        final Activity act = activity;
        // Takes the first child of the FrameLayout with this id. attach must run after the layout
        // has been set, since a missing FrameLayout or child makes the next line throw.
        contentView = ((FrameLayout) activity.findViewById(16908290)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstRun) {
                    originalHeight = contentView.getHeight();
                    firstRun = false;
                }

                resizeContentForKeyboard(act);
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * Adds the decor frame's top to the visible frame's height. For a frame spanning 80 to 1400
     * this gives 1320 + 80 = 1400.
     */
    private int computeVisibleHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int ret = rect.top;
        Rect globalVisibleRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(globalVisibleRect);
        return globalVisibleRect.bottom - globalVisibleRect.top + ret;
    }

    private void resizeContentForKeyboard(Activity activity) {
        int visibleHeight = computeVisibleHeight(activity);
        if (visibleHeight != previousVisibleHeight) {
            int screenHeight = contentView.getRootView().getHeight();
            int heightDiff = screenHeight - visibleHeight;
            // A gap larger than a quarter of the root height is treated as a shown keyboard. Root
            // 2000 and visible 1200 give a gap of 800 > 500, so the height becomes 1200. Visible
            // 1950 gives 50, and the original height returns.
            if (heightDiff > screenHeight / 4) {
                contentLayoutParams.height = screenHeight - heightDiff;
            } else {
                contentLayoutParams.height = originalHeight;
            }

            contentView.requestLayout();
            // Remembering the height lets later layout passes that see the same value skip
            // requestLayout, so each resize does not set off another.
            previousVisibleHeight = visibleHeight;
        }

    }

    public static void attach(Activity activity) {
        new SoftKeyboardHeightProvider(activity);
    }
}
