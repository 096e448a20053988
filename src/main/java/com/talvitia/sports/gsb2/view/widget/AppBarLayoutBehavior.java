/*
 * Stops the app bar's ongoing fling as soon as a new touch lands on it. The parent behavior's
 * private scroller is fetched by reflection, and its animation is aborted on each ACTION_DOWN
 * before the base behavior handles the event.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class AppBarLayoutBehavior extends com.google.android.material.appbar.AppBarLayout.Behavior {

    private static final String TAG = "AppBarLayoutBehavior";

    // 反射读取第三层父类中声明的字段，失败时返回 null
    private Object getSuperSuperField(Object target, String fieldName) {
        Object result = null;
        try {
            // The walk starts at the runtime class, so a subclass of this behavior would read one
            // level higher; a missing class or field ends in the catch and yields null.
            Class<?> superclass = target.getClass().getSuperclass();
            Class<?> superSuperclass = superclass.getSuperclass();
            Class<?> superSuperSuperclass = superSuperclass.getSuperclass();
            Field field = superSuperSuperclass.getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 停止父类 scroller 正在进行的惯性滑动
    public void abort() {
        // If the lookup fails, nothing is aborted and the touch is handled as usual.
        Object fieldValue = getSuperSuperField(this, "scroller");
        if (fieldValue != null && fieldValue instanceof OverScroller) {
            ((OverScroller) fieldValue).abortAnimation();
        }
    }

    public AppBarLayoutBehavior() {
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            abort();
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }
}
