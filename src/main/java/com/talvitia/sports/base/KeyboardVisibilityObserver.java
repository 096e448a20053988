/*
 * Reports whether the keyboard is open for an activity by comparing the root view height with a
 * visible height built from window visible display frames. The check runs on each layout pass of
 * the content container's first child, so the activity must already have its content set. The
 * constructor registers the listener and, on ON_DESTROY, removes it and clears listeners.
 * Listeners are notified whenever the computed height changes, not only when the open state flips.
 */
package com.talvitia.sports.base;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;

public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardChangeListener {
        public void onKeyboardChanged(boolean isOpened, int keyboardHeight);
    }

    private final View contentView;
    private final AppCompatActivity activity;
    private final List<KeyboardChangeListener> listeners = new ArrayList<>();
    private boolean initialized = true;
    /**
     * Refreshed from the root view on every check before computeVisibleHeight uses it.
     */
    private int rootHeight;
    /**
     * Once set, keeps the last derived bottom gap and is added to every later computed height.
     */
    private int bottomInset = 0;
    private int lastHeight;

    public KeyboardVisibilityObserver(AppCompatActivity activity) {
        this.activity = activity;
        FrameLayout contentContainer = activity.findViewById(android.R.id.content);
        this.contentView = contentContainer.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listeners.clear();
            }
        });
    }

    private void checkKeyboard(Activity activity) {
        rootHeight = contentView.getRootView().getHeight();
        int currentHeight = computeVisibleHeight(activity);
        if (currentHeight != lastHeight) {
            int keyboardHeight = rootHeight - currentHeight;
            // With a 2400-pixel root and a visible height of 1400, the 1000-pixel gap exceeds 600,
            // so listeners hear open with height 1000.
            if (keyboardHeight > rootHeight / 4) {
                notifyListeners(true, keyboardHeight);
            } else {
                notifyListeners(false, 0);
            }
            lastHeight = currentHeight;
        }
    }

    private int computeVisibleHeight(Activity activity) {
        // 窗口状态栏
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int top = frame.top;
        // 窗口控件
        Rect contentRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(contentRect);
        int bottom = contentRect.bottom;
        // 处理底部导航栏占用的高度
        if (rootHeight / 4 + bottom > rootHeight) {
            bottomInset = rootHeight - bottom;
        }
        // 返回真实高度
        return (bottom - contentRect.top + top) + bottomInset;
    }

    public void addKeyBoardChangeListener(KeyboardChangeListener listener) {
        listeners.add(listener);
    }

    private void notifyListeners(boolean isOpened, int keyboardHeight) {
        for (KeyboardChangeListener listener : listeners) {
            listener.onKeyboardChanged(isOpened, keyboardHeight);
        }
    }

    @Override
    public void onGlobalLayout() {
        checkKeyboard(activity);
    }

}
