package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A menu bubble on a PopupWindow. It is configured in a chain (content layout, animation, focus),
 * built by apply() and shown beside an anchor view with a vertical and a horizontal placement.
 */
public class MenuPopup {

    /** Vertical placements for showAtAnchorView. */
    public static final int Y_CENTER = 0;
    public static final int Y_ABOVE = 1;
    public static final int Y_BELOW = 2;
    public static final int Y_ALIGN_TOP = 3;
    public static final int Y_ALIGN_BOTTOM = 4;

    /** Horizontal placements for showAtAnchorView. */
    public static final int X_CENTER = 0;
    public static final int X_LEFT = 1;
    public static final int X_RIGHT = 2;
    public static final int X_ALIGN_LEFT = 3;
    public static final int X_ALIGN_RIGHT = 4;

    private PopupWindow popupWindow;
    private View contentView;
    private int animationStyle;
    private boolean focusAndOutsideEnable;

    public static MenuPopup create() {
        return new MenuPopup();
    }

    public MenuPopup setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public MenuPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    /**
     * When enabled the popup takes focus and a touch outside it closes it.
     */
    public MenuPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public MenuPopup apply() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        // Outside touches reach the popup only when it has a background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Shows the popup placed against the anchor, then moved by x and y pixels. For example
     * Y_BELOW with X_ALIGN_RIGHT puts it under the anchor with both right edges lined up.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // showAsDropDown starts below the anchor with the left edges lined up.
        int offsetX;
        switch (xGravity) {
            case X_LEFT:
                offsetX = -width;
                break;
            case X_RIGHT:
                offsetX = anchorWidth;
                break;
            case X_ALIGN_LEFT:
                offsetX = 0;
                break;
            case X_ALIGN_RIGHT:
                offsetX = anchorWidth - width;
                break;
            default:
                offsetX = (anchorWidth - width) / 2;
                break;
        }
        int offsetY;
        switch (yGravity) {
            case Y_ABOVE:
                offsetY = -(anchorHeight + height);
                break;
            case Y_BELOW:
                offsetY = 0;
                break;
            case Y_ALIGN_TOP:
                offsetY = -anchorHeight;
                break;
            case Y_ALIGN_BOTTOM:
                offsetY = -height;
                break;
            default:
                offsetY = -(anchorHeight + height) / 2;
                break;
        }
        popupWindow.showAsDropDown(anchor, offsetX + x, offsetY + y, Gravity.NO_GRAVITY);
    }
}
