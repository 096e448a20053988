package com.talvitia.sports.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 比分/资料页的滑动标签栏：在 SlidingTabLayout 之上，未选中的标签下方也可以画一条指示条
 * （unSelectIndicatorDrawable），选中的仍画渐变指示条。
 */
public class ScoreInfoTabLayout extends SlidingTabLayout {

    private Drawable gradientIndicatorDrawable;
    private Drawable unSelectIndicatorDrawable;

    public ScoreInfoTabLayout(Context context) {
        super(context);
    }

    public ScoreInfoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setGradientIndicatorDrawable(Drawable drawable) {
        gradientIndicatorDrawable = drawable;
        super.setGradientIndicatorDrawable(drawable);
    }

    public Drawable getGradientIndicatorDrawable() {
        return gradientIndicatorDrawable;
    }

    public Drawable getUnSelectIndicatorDrawable() {
        return unSelectIndicatorDrawable;
    }

    public void setUnSelectIndicatorDrawable(Drawable drawable) {
        unSelectIndicatorDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (unSelectIndicatorDrawable != null) {
            int height = unSelectIndicatorDrawable.getIntrinsicHeight() > 0
                    ? unSelectIndicatorDrawable.getIntrinsicHeight()
                    : (int) (getResources().getDisplayMetrics().density * 2);
            int bottom = getHeight() - getPaddingBottom();
            for (int i = 0; i < getTabCount(); i++) {
                if (i == getCurrentTab()) continue;
                TextView title = getTitleView(i);
                if (title == null || !(title.getParent() instanceof View)) continue;
                View tab = (View) title.getParent();
                unSelectIndicatorDrawable.setBounds(tab.getLeft() + title.getLeft(), bottom - height,
                        tab.getLeft() + title.getRight(), bottom);
                unSelectIndicatorDrawable.draw(canvas);
            }
        }
        super.onDraw(canvas);
    }
}
