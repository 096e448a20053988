/*
 * Bar that draws a drawable over part of its width. setRate turns a fraction into a pixel width
 * based on the measured width. onDraw bounds the drawable to that width, anchored at the left edge
 * in mode 0 or the right edge in mode 1. Background skinning goes through SkinBackgroundHelper,
 * which applySkin runs again.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.talvitia.sports.baselib.R;

import skin.SkinAware;
import skin.SkinBackgroundHelper;

/**
 * 比例条控件
 */
public class RateBarView extends View implements SkinAware {

    /**
     * Pixel width of the drawn part. It stays 0 until setRate is called, except in the layout
     * editor, where it is 40 for the preview.
     */
    private int rateWidth = 0; // 默认宽度
    private SkinBackgroundHelper skinHelper;
    private Drawable highDrawable; // 进度图形
    /**
     * 0 anchors the drawable at the left edge and 1 at the right. Any other value skips setBounds,
     * so the drawable keeps whatever bounds it already had.
     */
    private int viewMode = 0;

    public RateBarView(Context context) {
        this(context, null);
    }

    public RateBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RateBarView);
        highDrawable = typedArray.getDrawable(R.styleable.RateBarView_highDrawable);
        viewMode = typedArray.getInt(R.styleable.RateBarView_view_mode, 0);
        typedArray.recycle();
        if (isInEditMode()) {
            if (highDrawable == null) {
                highDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.rate_bar_preview, null);
            }
            rateWidth = 40;
        }

        skinHelper = new SkinBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, 0);
    }

    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applyBackground();
        }
    }


    /**
     * 绘制 进度宽度
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (highDrawable == null) {
            return;
        }
        int height = getMeasuredHeight();

        switch (viewMode) {
            case 0:
                highDrawable.setBounds(0, 0, rateWidth, height);
                break;
            case 1:
                // 从右侧开始绘制
                int width = getMeasuredWidth();
                // Example: width 200 and rateWidth 50 give bounds 150 to 200, so the bar grows
                // leftward from the right edge.
                highDrawable.setBounds(width - rateWidth, 0, width, height);
                break;
            default:
                break;
        }

        highDrawable.draw(canvas);
    }

    /**
     * 设置样式
     */
    public void setHigh(@DrawableRes int resId) {
        // Replaces the drawable; its bounds are set on the next onDraw.
        highDrawable = ResourcesCompat.getDrawable(getResources(), resId, null);
        invalidate();
    }

    /**
     * Based on getMeasuredWidth, so a call before measurement yields 0 px. Rate 0.25 on a 200 px
     * bar gives 50 px, truncated to int.
     */
    public void setRate(float rate) {
        // 控件本身的宽度  * 比例
        rateWidth = (int) (getMeasuredWidth() * rate);
        // 绘制     重新绘制走onDraw
        invalidate();
    }

}
