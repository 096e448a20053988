package app.binding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talvitia.sports.common.utils.DisplayUtils;

/**
 * Fits views under a translucent status bar.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        return DisplayUtils.getStatusBarHeight(context);
    }

    /**
     * Sizes a status-bar spacer view to the given height. A null view is ignored.
     */
    public static void applyStatusBarHeight(View view, int statusBarHeight) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        } else {
            layoutParams.height = statusBarHeight;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the top padding with the status bar height, keeping the other paddings. A null view
     * is ignored.
     */
    public static void applyPaddingTop(View view, int statusBarHeight) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }
}
