package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A fixed-size drop-down popup for an activity: setup gives it its content and the view it hangs
 * under, show opens it below that view and a touch outside closes it.
 */
public class ActivityHelper {

    private final Activity activity;
    private final PopupWindow popupWindow;
    private View anchor;

    public ActivityHelper(Activity activity, int width, int height) {
        this.activity = activity;
        popupWindow = new PopupWindow(width, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Outside touches reach the popup only when it has a background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setup(View contentView, View anchor) {
        popupWindow.setContentView(contentView);
        this.anchor = anchor;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    /**
     * Opens below the anchor, unless it is already open or the activity is finishing.
     */
    public void show() {
        if (popupWindow.isShowing() || anchor == null || activity.isFinishing()) {
            return;
        }
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
