package q4;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;

/**
 * Keyboard height helper of the input pages: measures the soft keyboard while it is shown and
 * remembers it, so a panel (emoji, gifts) can take the keyboard's place at the same height.
 */
public final class Consumer {
    private static final String PREFS = "keyboard_height";
    private static final String KEY_HEIGHT = "height";
    /** Used until a keyboard has been measured. */
    private static final int DEFAULT_HEIGHT_DP = 260;

    private Consumer() {
    }

    /** Measures the keyboard now covering rootView and stores its height. */
    public static void syncPanelHeight(Activity activity, View rootView) {
        if (activity == null || rootView == null) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getRootView().getHeight() - visible.bottom;
        if (height > 0) {
            prefs(activity).edit().putInt(KEY_HEIGHT, height).apply();
        }
    }

    /** The last measured keyboard height in pixels, or a default before any was measured. */
    public static int getKeyboardHeight(Context context) {
        int fallback = (int) (DEFAULT_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        return prefs(context).getInt(KEY_HEIGHT, fallback);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
