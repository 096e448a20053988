/*
 * Small static helpers for screen measurements: a pixel dimension looked up by a configured
 * resource name, a dp-to-pixel conversion and access to the window service.
 */
package display;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import app.constants.Constants;

public class DisplayUtils {
    // 按配置的资源名查找尺寸，找不到时返回 0
    public static double getResourceDimension(Context context) {
        int identifier = context.getResources().getIdentifier(Constants.RES_NAME, Constants.RES_TYPE, Constants.RES_PACKAGE);
        // getIdentifier yields 0 when no such resource exists, so callers get 0 instead of a
        // resource exception.
        return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
    }

    /**
     * The status bar height: the configured system dimension read by getResourceDimension.
     */
    public static int getStatusBarHeight(Context context) {
        return (int) getResourceDimension(context);
    }

    public static int dp2px(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float val = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
        // The cast truncates toward zero: 10dp at density 2.625 gives 26.25, returned as 26.
        return (int) val;

    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
