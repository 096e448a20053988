/*
 * Draws a tennis score bar: a gray baseline on each side of a small center circle, with progress
 * lines in the color_ff6b00 paint growing outward by leftRatio and rightRatio of the radius.
 * setRatio stores the fractions and invalidates, so onDraw repaints with them. The center circle
 * uses the progress paint when either ratio is positive and the base paint otherwise.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.gsb.R;

/**
 * 网球比分进度
 */
public class TennisScoreProgress extends View {

    private Paint progressPaint;

    private Paint basePaint;
    /**
     * Bounds of a circle 5 dp around the origin, which sits at the view's center once onDraw
     * translates the canvas; the lines also start 5 dp out, at the circle's edge.
     */
    private RectF arcBounds;

    private int radius = 110;
    private float leftRatio;
    private float rightRatio;

    public TennisScoreProgress(Context context) {
        this(context, null);
    }

    public TennisScoreProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TennisScoreProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(getResources().getColor(R.color.color_ff6b00));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(dpToPx(3));

        // 灰色基础线
        basePaint = new Paint();
        basePaint.setAntiAlias(true);
        basePaint.setColor(getResources().getColor(R.color.color_e9eaeb));
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setStrokeCap(Paint.Cap.ROUND);
        basePaint.setStrokeWidth(dpToPx(3));

        // 定义圆形弧线的外接矩形
        arcBounds = new RectF(-dpToPx(5), -dpToPx(5), dpToPx(5), dpToPx(5));
    }

    /**
     * Sets how far each side's progress reaches, from 0 (none) to 1 (the baseline's end), and
     * redraws.
     */
    public void setRatio(float leftRatio, float rightRatio) {
        this.leftRatio = leftRatio;
        this.rightRatio = rightRatio;
        // invalidate schedules onDraw, which reads the new ratios.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // radius is half the width minus 6 dp, the outer end of each line; a 300 px wide view at
        // density 3 gives (int)(150 - 18.5) = 131.
        radius = (int) (getWidth() / 2 - dpToPx(6));

        // 绘制灰色基础线
        canvas.drawLine(-dpToPx(5), 0, -radius, 0, basePaint);
        canvas.drawLine(dpToPx(5), 0, radius, 0, basePaint);
        // 如果左右比例大于0，绘制进度线条
        if (leftRatio > 0 || rightRatio > 0) {
            if (leftRatio > 0) {
                // With ratio 1 a line reaches radius, the baseline's end; with ratio 0.5 and
                // radius 131 it ends 65.5 px from the center.
                canvas.drawLine(-dpToPx(5), 0, -radius * leftRatio, 0, progressPaint);
            }
            if (rightRatio > 0) {
                canvas.drawLine(dpToPx(5), 0, radius * rightRatio, 0, progressPaint);
            }
            canvas.drawArc(arcBounds, 0, 360, false, progressPaint);
        } else {
            canvas.drawArc(arcBounds, 0, 360, false, basePaint);
        }
    }

    /**
     * Same conversion as in MatchScoreProgress: dp times density plus 0.5, kept as a float.
     */
    private float dpToPx(float dp) {
        return (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
