package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Stand-in for ImmersionBar's bar and notch helper class, under the shrunk name the app calls
 * (com.gyf.immersionbar.g_2): A = status bar height, u = notch height, F = has a notch,
 * N and E = has a navigation bar, t = navigation bar height. Values are read from the platform (dimensions and window insets).
 */
public final class g_2 {

    private g_2() {
    }

    /** Status bar height in pixels from the platform dimension, 0 when there is none. */
    public static int A(Activity activity) {
        return dimension(activity.getResources(), "status_bar_height");
    }

    /** Height of the display cutout at the top, 0 without one. */
    public static int u(Activity activity) {
        DisplayCutout cutout = cutout(activity);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    /** Whether the screen has a display cutout (notch). */
    public static boolean F(Activity activity) {
        return cutout(activity) != null;
    }

    /** Whether a navigation bar is shown: from the window insets once attached, else the platform setting. */
    public static boolean N(Activity activity) {
        View decor = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
        WindowInsets insets = decor == null ? null : decor.getRootWindowInsets();
        if (insets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            android.graphics.Insets nav = insets.getInsets(WindowInsets.Type.navigationBars());
            return nav.bottom > 0 || nav.left > 0 || nav.right > 0;
        }
        Resources res = activity.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }

    /** Whether a navigation bar is shown; the same answer as N. */
    public static boolean E(Activity activity) {
        return N(activity);
    }

    /** Navigation bar height in pixels from the platform dimension, 0 when there is none. */
    public static int t(Activity activity) {
        return dimension(activity.getResources(), "navigation_bar_height");
    }

    private static DisplayCutout cutout(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity.getWindow() == null) {
            return null;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    private static int dimension(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
