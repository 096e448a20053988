package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for com.gyf.immersionbar.ImmersionBar (ImmersionBar 3.x, status and navigation bar
 * styling). The app calls it both under the library's own names and under the shrunk names of
 * the build it was made against; both are here and do the same work on the activity's Window:
 * <ul>
 * <li>r0 = with(Activity); A = getStatusBarHeight(Activity); B = getStatusBarHeight(Fragment)</li>
 * <li>N and E = whether a navigation bar is shown (the same answer here; which of the library's
 * hasNavigationBar and isNavigationAtBottom each one is, is not known)</li>
 * <li>i = fitsSystemWindows(boolean); i0 = statusBarColor(colorRes); j0 = statusBarColorInt(color);
 * k0 = statusBarDarkFont(boolean); l0 = statusBarDarkFont(boolean, alpha)</li>
 * <li>Q = navigationBarColor(colorRes); R = navigationBarColorInt(color);
 * S = navigationBarDarkIcon(boolean)</li>
 * <li>n0 = transparentBar(); o0 = transparentNavigationBar(); H = init()</li>
 * </ul>
 * Each with() starts from the defaults (transparent status bar, black navigation bar, light
 * icons, content drawn under the status bar); init() applies the chain. The static bar and notch
 * helpers read the platform (dimensions and window insets).
 */
public final class ImmersionBar {

    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private int navigationBarColor = Color.BLACK;
    private boolean statusBarDarkFont;
    private float statusBarAlpha;
    private boolean navigationBarDarkIcon;
    private boolean fitsSystemWindows;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar r0(Activity activity) {
        return with(activity);
    }

    /** Height of the status bar in pixels, from the platform dimension; 0 when it has none. */
    public static int getStatusBarHeight(Activity activity) {
        return dimension(activity.getResources(), "status_bar_height");
    }

    public static int A(Activity activity) {
        return getStatusBarHeight(activity);
    }

    /** Status bar height for a fragment's host; 0 while the fragment is not attached. */
    public static int B(Fragment fragment) {
        Activity activity = fragment.getActivity();
        return activity == null ? 0 : getStatusBarHeight(activity);
    }

    /** Height of the display cutout at the top, 0 without one. */
    public static int getNotchHeight(Activity activity) {
        DisplayCutout cutout = cutout(activity);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    /** Whether the screen has a display cutout (notch). */
    public static boolean hasNotchScreen(Activity activity) {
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
    public static int getNavigationBarHeight(Activity activity) {
        return dimension(activity.getResources(), "navigation_bar_height");
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar i(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        return statusBarColorInt(ContextCompat.getColor(activity, colorRes));
    }

    public ImmersionBar i0(int colorRes) {
        return statusBarColor(colorRes);
    }

    public ImmersionBar statusBarColorInt(int color) {
        this.statusBarColor = color;
        return this;
    }

    public ImmersionBar j0(int color) {
        return statusBarColorInt(color);
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return statusBarDarkFont(darkFont, 0f);
    }

    public ImmersionBar k0(boolean darkFont) {
        return statusBarDarkFont(darkFont);
    }

    /**
     * Dark status bar icons. Where the platform cannot draw dark icons (before API 23) the status
     * bar colour is darkened by alpha instead, so light icons stay readable.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        this.statusBarDarkFont = darkFont;
        this.statusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar l0(boolean darkFont, float alpha) {
        return statusBarDarkFont(darkFont, alpha);
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        return navigationBarColorInt(ContextCompat.getColor(activity, colorRes));
    }

    public ImmersionBar Q(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public ImmersionBar navigationBarColorInt(int color) {
        this.navigationBarColor = color;
        return this;
    }

    public ImmersionBar R(int color) {
        return navigationBarColorInt(color);
    }

    public ImmersionBar navigationBarDarkIcon(boolean darkIcon) {
        this.navigationBarDarkIcon = darkIcon;
        return this;
    }

    public ImmersionBar S(boolean darkIcon) {
        return navigationBarDarkIcon(darkIcon);
    }

    /** Both bars transparent. */
    public ImmersionBar transparentBar() {
        statusBarColor = Color.TRANSPARENT;
        navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar n0() {
        return transparentBar();
    }

    public ImmersionBar transparentNavigationBar() {
        navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar o0() {
        return transparentNavigationBar();
    }

    /** Applies the chain to the activity's window. */
    public void init() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        boolean darkIconsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        int color = statusBarColor;
        if (statusBarDarkFont && !darkIconsSupported && statusBarAlpha > 0f) {
            color = blend(color, Color.BLACK, statusBarAlpha);
        }
        window.setStatusBarColor(color);
        window.setNavigationBarColor(navigationBarColor);

        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (statusBarDarkFont && darkIconsSupported) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (navigationBarDarkIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);

        ViewGroup content = decor.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fitsSystemWindows);
            root.requestApplyInsets();
        }
    }

    public void H() {
        init();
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

    private static int blend(int color, int with, float ratio) {
        float keep = 1f - ratio;
        int r = (int) (Color.red(color) * keep + Color.red(with) * ratio);
        int g = (int) (Color.green(color) * keep + Color.green(with) * ratio);
        int b = (int) (Color.blue(color) * keep + Color.blue(with) * ratio);
        return Color.argb(Color.alpha(color), r, g, b);
    }
}
