/*
 * A FrameLayout that never intercepts touch events from its children and never consumes events
 * that reach it itself. A touch that no child handles is handed back to the parent, which can then
 * offer it to views lying underneath. It also holds an optional TouchEventListener set from
 * outside.
 */
package com.talvitia.sports.gsb.ui.y.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 不拦截也不消费触摸事件，使触摸穿透到下层视图的 FrameLayout
 */
public class PenetrateFrameLayout extends FrameLayout {

    public PenetrateFrameLayout(@NonNull Context context) {
        super(context);
    }

    public PenetrateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PenetrateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null until setTouchEventListener is called; a later call replaces it.
     */
    private TouchEventListener touchListener = null;

    /**
     * 触屏监听
     */
    public interface TouchEventListener {
        /** Whether a touch at targetView should pass through; by default it does not. */
        default boolean isPenetrateFrameEvent(MotionEvent ev, View targetView) {
            return false;
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false for every event lets children receive each event of a gesture; this
        // layout never takes a gesture over from them.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for the down event keeps this view from becoming the touch target, so
        // the parent offers the gesture to other views under the touch point.
        return false;
    }

    /**
     * 设置触屏监听
     *
     * @param touchListener 触屏接口
     */
    public void setTouchEventListener(TouchEventListener touchListener) {
        this.touchListener = touchListener;
    }
}
