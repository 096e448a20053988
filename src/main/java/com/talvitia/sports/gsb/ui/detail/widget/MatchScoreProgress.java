/*
 * Custom-drawn score bar: a gray baseline through the center with a left and a right colored
 * segment growing outward from the middle by leftRatio and rightRatio of the radius. Colors are
 * chosen on each draw from side and the two ratios: the larger side stays fully opaque and the
 * smaller is drawn with alpha 0x4D, while equal ratios show both fully opaque. side decides which
 * of the two colors is on the left.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 赛事比分进度
 *
 */
public class MatchScoreProgress extends View {

    private Paint leftPaint;
    private Paint rightPaint;
    private Paint linePaint;

    /**
     * Recomputed at the start of every draw before any use, so the initial 110 is never drawn
     * with.
     */
    private int radius = 110;
    /**
     * Fractions of the radius, 0 to 1, that each colored segment covers; 0.5 each means both reach
     * halfway.
     */
    private float leftRatio = 0.5f;
    private float rightRatio = 0.5f;

    /**
     * side 2 puts 0xff647AEF on the left and 0xffFF4343 on the right; any other value swaps the
     * two.
     */
    private int side = 1;

    public MatchScoreProgress(Context context) {
        this(context, null);
    }

    public MatchScoreProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchScoreProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);
        leftPaint.setColor(0xff647AEF);
        leftPaint.setStyle(Paint.Style.STROKE);
        leftPaint.setStrokeCap(Paint.Cap.ROUND);
        leftPaint.setStrokeWidth(dpToPx(4));
        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);
        rightPaint.setColor(0xffFF4343);
        rightPaint.setStyle(Paint.Style.STROKE);
        rightPaint.setStrokeCap(Paint.Cap.ROUND);
        rightPaint.setStrokeWidth(dpToPx(4));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(0xffE9EAEB);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(dpToPx(4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moving the origin to the center lets the left side use negative x and the right side
        // positive x.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // For a 200 px wide view at density 2, dpToPx(8) is 16.5, so radius is (int)(100 - 16.5) =
        // 83.
        radius = (int) (getWidth() / 2 - dpToPx(8));
        canvas.drawLine(0, 0, -radius, 0, linePaint);
        canvas.drawLine(0, 0, radius, 0, linePaint);

        if (side == 2) {
            if (leftRatio == rightRatio) {
                leftPaint.setColor(0xff647AEF);
                rightPaint.setColor(0xffFF4343);
            } else if (leftRatio > rightRatio) {
                leftPaint.setColor(0xff647AEF);
                // Alpha 0x4D is about 30 percent opacity, dimming the side with the smaller ratio.
                rightPaint.setColor(0x4DFF4343);
            } else {
                leftPaint.setColor(0x4D647AEF);
                rightPaint.setColor(0xffFF4343);
            }
        } else {
            if (leftRatio == rightRatio) {
                leftPaint.setColor(0xffFF4343);
                rightPaint.setColor(0xff647AEF);
            } else if (leftRatio > rightRatio) {
                leftPaint.setColor(0xffFF4343);
                rightPaint.setColor(0x4D647AEF);
            } else {
                leftPaint.setColor(0x4DFF4343);
                rightPaint.setColor(0xff647AEF);
            }
        }
        // Segments start 2 dp from the center, leaving a small gap between them; with leftRatio
        // 0.5 and radius 83 the left segment ends at x = -41.5.
        if (leftRatio > 0) {
            canvas.drawLine(-dpToPx(2), 0, -radius * leftRatio, 0, leftPaint);
        }

        if (rightRatio > 0) {
            canvas.drawLine(dpToPx(2), 0, radius * rightRatio, 0, rightPaint);
        }
    }

    /**
     * Multiplies dp by screen density and adds 0.5, but keeps the float, so at density 2 a value
     * of 4 dp gives 8.5.
     */
    private float dpToPx(float dp) {
        return (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
