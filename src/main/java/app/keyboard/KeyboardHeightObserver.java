/*
 * Detects the soft keyboard opening and closing. It listens to global layouts of a window's
 * content view and compares the bottom of the visible frame with the screen height. attachTo
 * creates and registers it, setOnKeyboardChangeListener supplies the receiver, and
 * removeLayoutListener detaches it. The only state kept is a visible flag, so the listener hears
 * transitions rather than every layout pass.
 */
package app.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    private View contentView;
    private boolean keyboardVisible = false;
    private Window window;
    private OnKeyboardChangeListener keyboardListener;

    /**
     * 给定界面添加软键盘出现/消失的监听
     * @param parent 可以是activity或者dialog
     *
     */
    private KeyboardHeightObserver(Object parent) {
        // A null parent, or one that is neither an Activity nor a Dialog, leaves contentView and
        // window null. In that case no layout listener is registered and onGlobalLayout returns at
        // once.
        if (null == parent) {
            return;
        }

        if (parent instanceof Activity) {
            Activity activity = (Activity) parent;
            contentView = getActivityContentView(activity);
            window = activity.getWindow();

        } else if (parent instanceof Dialog) {
            Dialog dialog = (Dialog) parent;
            contentView = getDialogContentView(dialog);
            window = dialog.getWindow();

        }

        if (contentView != null && window != null) {
            addLayoutListener();
        }
    }

    @Override
    public void onGlobalLayout() {
        // 判断窗口可见区域大小
        if (contentView == null || window == null) {
            return;
        }

        // A height of zero means the content view has not been laid out yet.
        if (contentView.getHeight() == 0) {
            return;
        }
        //获取屏幕的高度
        int screenHeight = getScreenHeight();
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        //计算键盘高度
        int keyboardHeight = screenHeight - rect.bottom;
        // With no listener, the flag stays unchanged, so the first transition after a listener is
        // set is still reported.
        if (keyboardListener == null) {
            return;
        }
        // A gap of more than 300 px counts as open, and anything smaller counts as closed.
        boolean visible = keyboardHeight > 300;
        if (keyboardVisible == visible) {
            return;
        }

        keyboardVisible = visible;

        keyboardListener.onKeyboardChange(visible, keyboardHeight);
    }

    private int getScreenHeight() {
        Display display = window.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.y;
    }

    private void addLayoutListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardHeightObserver attachTo(Activity activity) {
        return new KeyboardHeightObserver(activity);
    }

    private View getActivityContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private View getDialogContentView(Dialog dialog) {
        return dialog.findViewById(android.R.id.content);
    }

    public void removeLayoutListener() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        keyboardListener = listener;
    }

    public interface OnKeyboardChangeListener {
        /**
         *
         * @param visible 是否可见
         * @param height 软键盘高度
         */
        void onKeyboardChange(boolean visible, int height);
    }
}
