/*
 * Detects the soft keyboard opening and closing in portrait by watching the gap between a view's
 * height and its root view's height on each layout pass. attach registers the listener, and when
 * the given lifecycle is destroyed it removes the listener and clears all listeners. Only a gap
 * change larger than a fifth of the screen height counts, and keyboardShowing keeps open and close
 * reports alternating.
 */
package com.talvitia.sports.base;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.talvitia.sports.common.utils.DisplayUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private WeakReference<View> viewRef;
    private List<KeyboardHeightListener> listeners = new ArrayList<>();
    private boolean keyboardShowing = false;
    private int threshold;
    /**
     * Gap from the previous portrait layout; zero until the first one is recorded.
     */
    private int lastHeight = 0;

    public interface KeyboardHeightListener {

        public void onKeyboardChanged(boolean isVisible, int keyboardHeight);

    }

    private KeyboardHeightObserver(Lifecycle lifecycle, View view) {
        this.viewRef = new WeakReference<>(view);
        // A fifth of the screen height is the smallest gap change that counts, for example 480 on
        // a 2400-pixel display.
        this.threshold = DisplayUtils.getScreenHeight(view.getContext()) / 5;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                //防止内存泄露
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listeners.clear();
                viewRef = null;
            }
        });
    }

    private void notifyListeners(boolean isVisible, int keyboardHeight) {
        for (KeyboardHeightListener listener : listeners) {
            listener.onKeyboardChanged(isVisible, keyboardHeight);
        }
    }

    /**
     * 根据根视图高度与当前视图高度之差的变化判断键盘弹起或收起（仅竖屏）
     */
    @Override
    public void onGlobalLayout() {
        if (viewRef == null || viewRef.get() == null) {
            listeners.clear();
            return;
        }
        try {
            int currentHeight = viewRef.get().getRootView().getHeight();
            // Landscape passes are skipped and leave lastHeight unchanged.
            if (currentHeight >= viewRef.get().getRootView().getWidth()) {
                int keyboardHeight = currentHeight - viewRef.get().getHeight();
                if (keyboardHeight != lastHeight) {
                    // The first measured gap only sets the baseline, so a keyboard already open at
                    // that point is not reported.
                    if (lastHeight != 0) {
                        //键盘弹起或收起
                        int offsetH = keyboardHeight - lastHeight;
                        if (offsetH > threshold && !keyboardShowing) {
                            keyboardShowing = true;
                            notifyListeners(true, offsetH);
                        } else if (offsetH < -threshold && keyboardShowing) {
                            keyboardShowing = false;
                            notifyListeners(false, 0);
                        }
                    }
                    lastHeight = keyboardHeight;
                }
            }
        } catch (Exception e) {
            Log.e("KeyBoard", "onGlobalLayout: ", e);
        }
    }

    public static KeyboardHeightObserver attach(Lifecycle lifecycle, View view) {
        return new KeyboardHeightObserver(lifecycle, view);
    }

    public void addKeyBoardChangeListener(KeyboardHeightListener listener) {
        listeners.add(listener);
    }

}
