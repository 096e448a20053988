/*
 * Rounded progress bar drawn with one shared Paint: a full-width background pill, then a progress
 * pill from the left edge. onSizeChanged builds the background rectangle and sets the corner
 * radius to half the height. setRatePress posts updateProgress, which turns a percentage into the
 * width of progressRect.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.DensityUtils;

/**
 * 数据条形统计
 */
public class RateProgress extends View {

    private int totalWidth, totalHeight;
    private int backgroundColor = 0xFFF6F7F9;
    private int progressColor = 0xFF38C338;
    /**
     * Replaced by half the view height once onSizeChanged runs.
     */
    private float cornerRadius = DensityUtils.dp2px(5); // 5dp
    private Paint paint;
    private RectF backgroundRect;
    private RectF progressRect;
    private int progressWidth;


    public RateProgress(Context context) {
        super(context);
        initPaint();
    }

    public RateProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RateProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true); // 抗锯齿
    }

    /**
     * 绘制背景
     */
    private void drawBackground(Canvas canvas) {
        if (backgroundRect == null) {
            return;

        }
        // Both shapes share one paint, so the colour is set again right before each shape is
        // drawn.
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint);
    }

    /**
     * 绘制进度
     */
    private void drawProgress(Canvas canvas) {
        if (progressRect == null) {
            return;
        }
        paint.setColor(progressColor);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
    }

    /**
     * 设置颜色
     */
    public void setColors(int background, int progress) {
        backgroundColor = background;
        progressColor = progress;
        invalidate();
    }

    /**
     * 设置进度
     */
    public void setRatePress(float newProgress) {
        // Posted to the view's message queue, so updateProgress runs later on the UI thread rather
        // than inside this call.
        post(() -> updateProgress(newProgress));
    }

    /**
     * 更新progress
     */
    private void updateProgress(float newProgress) {
        // newProgress is a percentage: width 300 and progress 40 give 120 px. totalWidth is 0
        // before the first size change, which yields an empty bar.
        progressWidth = (int) (totalWidth * newProgress / 100f);
        float right = progressWidth;
        // Created once with the height known at that moment. Later calls move only the right edge
        // and keep that top and bottom.
        if (progressRect == null) {// 第一次
            progressRect = new RectF(0, 0, progressWidth, totalHeight);
        } else {// 后面更新进度时候
            progressRect.right = right;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawProgress(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // 总宽度：控件本身宽度
        totalWidth = getMeasuredWidth();
        totalHeight = getMeasuredHeight();
        // 创建矩形背景

        backgroundRect = new RectF(0, 0, totalWidth, totalHeight);
        // Integer division: height 25 gives radius 12, so the ends round into near-semicircles.
        cornerRadius = totalHeight / 2;
    }
}
