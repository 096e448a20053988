/*
 * Soft keyboard helpers using the application from Utils.getApp(). Visibility is inferred from how
 * far the window's visible frame sits above the bottom of its decor view, compared against a
 * threshold built from a system dimension resource.
 */
package com.talvitia.sports.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import app.constants.Constants;

public final class KeyboardUtils {

    /**
     * Shared by all windows: the last gap small enough to count as no keyboard, subtracted from
     * later larger gaps.
     */
    private static int lastKeyboardHeight = 0;

    /**
     * Return whether soft input is visible.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isSoftInputVisible(@NonNull final Activity activity) {
        return getInvisibleHeight(activity.getWindow()) > 0;
    }

    /**
     * Toggle the soft input display or not.
     */
    public static void toggleSoftInput() {
        InputMethodManager imm =
                (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an InputMethodManager, both toggle and hide do nothing.
        if (imm == null) return;
        imm.toggleSoftInput(0, 0);
    }

    /**
     * Hide the soft input.
     * <p>Must holding the window.</p>
     *
     * @param view The view.
     */
    public static void hideSoftInput(@NonNull final View view) {
        InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static int getInvisibleHeight(@NonNull final Window window) {
        final View decorView = window.getDecorView();
        final Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        Log.d("KeyboardUtils", "getDecorViewInvisibleHeight: " + (decorView.getBottom() - outRect.bottom));
        int invisibleHeight = Math.abs(decorView.getBottom() - outRect.bottom);
        // The threshold is the same dimension looked up twice, so twice its size. If that
        // dimension were 60 px, a 100 px gap is stored as the baseline and gives 0, and a later
        // 800 px gap gives 700, so the keyboard counts as visible.
        if (invisibleHeight <= getOptionalResHeight() + getResHeight()) {
            lastKeyboardHeight = invisibleHeight;
            return 0;
        } else {
            return invisibleHeight - lastKeyboardHeight;
        }
    }

    private static int getResHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(Constants.dimenResourceName, Constants.dimenResourceType, Constants.androidPackage);
        return resources.getDimensionPixelSize(resourceId);
    }

    private static int getOptionalResHeight() {
        int optionalResHeight = 0;

        Resources resources = Utils.getApp().getResources();
        int otherResourceId = resources.getIdentifier(Constants.dimenResourceName, Constants.dimenResourceType, Constants.androidPackage);
        // An identifier of 0 means the resource was not found, so this part of the threshold
        // becomes 0.
        if (otherResourceId != 0) {
            optionalResHeight = resources.getDimensionPixelSize(otherResourceId);
        }
        return optionalResHeight;
    }

}
