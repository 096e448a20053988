package q4;

import android.view.View;

/**
 * Status bar helper of the full-screen pages: leaves room for the status bar above a view.
 */
public final class ResponseCallback {

    private ResponseCallback() {
    }

    /** Sets view's top padding to the status bar height, keeping its other paddings. */
    public static void setStatusBarPadding(View view, int statusBarHeight) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }
}
