/*
 * Watches the activity's decor view for global layout passes and compares the height of the
 * visible display frame with the last recorded height. A drop of more than 200 pixels is reported
 * as the keyboard shown, and a rise of more than 200 as hidden; each report passes the difference.
 * The first layout pass only records a baseline. The height is tracked even while no listener is
 * set, so a listener attached after construction gets only changes from then on.
 */
package app.feed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {

    private View decorView;
    /**
     * Last visible frame height in pixels; 0 means no baseline has been taken yet.
     */
    int                  lastHeight;
    private KeyboardHeightListener keyboardListener;

    public KeyboardHeightWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    KeyboardHeightWatcher.this.decorView.getWindowVisibleDisplayFrame(r);
                    int height = r.height();
                    // The first pass, or any pass seen while the stored height is still 0, only
                    // records the baseline.
                    if (lastHeight == 0) {
                        lastHeight = height;
                        return;
                    }
                    if (lastHeight == height) {
                        return;
                    }
                    // 两次屏幕高度不同的情况
                    if (lastHeight - height > 200) {
                        // 当前页面可见高度小于屏幕高度，说明有键盘弹出
                        if (keyboardListener != null) {
                            // Example: from a baseline of 2000, a frame of 1200 reports 800 as
                            // shown and makes 1200 the new baseline.
                            keyboardListener.onKeyboardShown(lastHeight - height);
                        }
                        lastHeight = height;
                        return;

                    }
                    // Changes of 200 or less fall through without updating lastHeight, so several
                    // small steps are measured against the old baseline until their total passes
                    // 200.
                    if (height - lastHeight > 200) {
                        // 当前页面可见高度大等于屏幕高度，说明键盘消失了
                        if (keyboardListener != null) {
                            // Example: going from 1200 back to 2000 reports 800 as hidden.
                            keyboardListener.onKeyboardHidden(height - lastHeight);
                        }
                        lastHeight = height;
                    }
                }
            });
    }


    /**
     * 软键盘监听
     */
    private void setOnSoftKeyBoardChangeListener(KeyboardHeightListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /**
     * Stores the listener through the private setter; passing null stops delivery while height
     * tracking goes on.
     */
    public void setListener(KeyboardHeightListener keyboardHeightListener) {
        setOnSoftKeyBoardChangeListener(keyboardHeightListener);
    }

    /**
     * Both callbacks receive the height difference as a positive number of pixels, always above
     * 200.
     */
    public interface KeyboardHeightListener {

        /**
         * 隐藏
         */
        void onKeyboardHidden(int height);

        /**
         * 显示
         */
        void onKeyboardShown(int height);
    }

}
