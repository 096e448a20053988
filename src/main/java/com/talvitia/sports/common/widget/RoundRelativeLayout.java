/*
 * RelativeLayout whose content is clipped to a rounded rectangle. Every constructor funnels into
 * the four-argument one, which installs an outline provider with a 4 dp corner and turns on
 * clipping to the outline.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyRoundOutline();
    }

    /**
     * 初始化 圆角边框
     */
    private void applyRoundOutline() {
        // The radius is kept in dp and converted to pixels each time the outline is requested.
        setOutlineProvider(new RoundOutlineProvider(4));
        setClipToOutline(true);
    }

    public static int dpToPx(Context context, float dp) {
        // Example: 4 dp at density 2.0 gives 8 px; the float result is truncated to int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static class RoundOutlineProvider extends ViewOutlineProvider {

        private final int radius;

        public RoundOutlineProvider(int radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // 使用 Context 转换 dp 到像素
            int cornerRadius = dpToPx(view.getContext(), radius);
            // The rectangle spans the full view bounds as they are at the moment the outline is
            // requested.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
    }
}
