/*
 * Shows a FrameLayout as its own overlay window through WindowManager, sized from the dp_230
 * dimension with a 16:9 height and placed at the given position from the screen's top-left. show
 * and hide add and remove the window and report whether anything changed. Taps pass through to
 * child views, while moves are intercepted and drag the window. touchOffsetX and touchOffsetY
 * first hold the starting position, then are reused as the finger's offset inside the window
 * during a drag.
 */
package com.talvitia.sports.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;

import display.DisplayUtils;

@SuppressLint("ViewConstructor")
public class FloatView extends FrameLayout {
    // 悬浮窗宽高
    public static final int width = (int)(AppUtils.getDimension2(R.dimen.dp_230));
    /**
     * Height keeps a 16:9 ratio; for example, a width of 690 px gives 690 * 9 / 16 = 388.125,
     * truncated to 388. Both values are static, so they are computed once when the class loads.
     */
    public static final int height = ((int)(width * 9.0f / 16));

    private int touchOffsetX, touchOffsetY;
    private boolean firstTouch = true;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    public FloatView(@NonNull Context context, int x, int y) {
        super(context);
        // The starting position only seeds layoutParams; these fields are overwritten on the first
        // drag.
        touchOffsetX = x;
        touchOffsetY = y;
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.dp);
        int padding = DisplayUtils.dp2px(getContext(), 1.0F);
        setPadding(padding, padding, padding, padding);
        initLayoutParams();
    }

    private void initLayoutParams() {
        // The application context gives a WindowManager that is not bound to one Activity.
        windowManager = DisplayUtils.getWindowManager(getContext().getApplicationContext());
        layoutParams = new WindowManager.LayoutParams();
        // 设置window type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // 设置图片格式，效果为背景透明
        layoutParams.format = PixelFormat.TRANSLUCENT;

        // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // 设置窗口动画
        layoutParams.windowAnimations = R.style.FloatWindowAnimation;

        // 调整悬浮窗口至左上角
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        // 以屏幕左上角为原点，设置x、y初始值，相对于gravity
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.x = touchOffsetX;
        layoutParams.y = touchOffsetY;
    }

    public boolean show() {
        // The attachment check stops a second addView of the same view, which WindowManager would
        // reject.
        if (windowManager != null && !isAttachedToWindow()) {
            windowManager.addView(this, layoutParams);
            return true;
        }
        return false;
    }

    public boolean hide() {
        if (windowManager != null && isAttachedToWindow()) {
            // removeViewImmediate removes the window before returning rather than on a later pass.
            windowManager.removeViewImmediate(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // DOWN and UP go on to children so they can handle taps. MOVE and any other action are
        // taken here, which routes the drag to onTouchEvent.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return false;   // 将 DOWN 事件传递
            case MotionEvent.ACTION_UP:
                return false;   // 将 UP 事件传递
            default:
                return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int clientX = (int)event.getRawX();
        int clientY = (int)event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // On the first MOVE of a drag, records where the finger sits inside the view, plus
                // the status bar height, as the grab offset. Example: a finger at (40, 30) in the
                // view with a 60 px status bar gives an offset of (40, 90), and a raw point of
                // (300, 500) then places the window at (260, 410).
                if (firstTouch) {
                    touchOffsetX = (int)event.getX();
                    touchOffsetY = (int) (event.getY() + DisplayUtils.getStatusBarHeight(getContext()));
                    firstTouch = false;
                }
                // 悬浮窗至左上角计算坐标，需将触点位图位置减去
                layoutParams.x = clientX - touchOffsetX;
                layoutParams.y = clientY - touchOffsetY;
                windowManager.updateViewLayout(this, layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                // Reset so the next drag measures a fresh grab offset.
                firstTouch = true;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }


}
