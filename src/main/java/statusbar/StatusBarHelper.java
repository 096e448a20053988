package statusbar;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.talvitia.sports.common.utils.DisplayUtils;

/**
 * Tints the area behind a translucent status bar: a view of the status bar's height is laid over
 * the top of the window's decor view and painted with the tint colour.
 */
public class StatusBarHelper {

    private final Activity activity;
    private View tintView;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public void setTintEnabled(boolean enabled) {
        if (enabled && tintView == null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            tintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getStatusBarHeight(activity));
            params.gravity = Gravity.TOP;
            tintView.setLayoutParams(params);
            decorView.addView(tintView);
        }
        if (tintView != null) {
            tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setTintColorRes(@ColorRes int colorRes) {
        if (tintView != null) {
            tintView.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        }
    }
}
