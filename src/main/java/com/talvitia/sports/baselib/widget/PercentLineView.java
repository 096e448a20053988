/*
 * Draws a bar with one rounded end and fills a share of it given by percent. onDraw first paints
 * the track in bgColor, then the fill in startColor. Style 1 gives the track a rounded left end
 * and grows the fill leftward from x = width − height. Style 2 gives the track a rounded right end
 * and grows the fill rightward from x = 0. Any other style draws nothing, and each setter redraws
 * through invalidate.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;

/**
 * 可绘制进度条, 支持左对齐，右对齐
 *
 */
public class PercentLineView extends View {

    private Paint bgPaint = new Paint();
    private Paint fgPaint = new Paint();

    /**
     * {@link R.attr#style}
     */
    private int style = 1;
    private float percent = 0f;

    private int bgColor = Color.parseColor("#f2f4f9");

    private int startColor = Color.parseColor("#ff5d5d");

    public PercentLineView(Context context) {
        super(context, null);
        initPaints();
    }

    public PercentLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentLineView);
        if (typedArray != null) {
            // Only this constructor reads the style attribute; the one-argument constructor keeps
            // the default of 1.
            style = typedArray.getInt(R.styleable.PercentLineView_style, 1);
            typedArray.recycle();
        }

        initPaints();
    }

    private void drawBgLeft(Canvas canvas) {
        // getHeight() / 2 is integer division, so a height of 21 gives a centre and radius of 10.
        canvas.drawCircle(getHeight() / 2, getHeight() / 2, getHeight() / 2, bgPaint);
        canvas.drawRect(new RectF(getHeight() / 2, 0, getWidth() - getHeight(), getHeight()), bgPaint);
    }

    private void drawBgRight(Canvas canvas) {
        canvas.drawRect(new RectF(0, 0, getWidth() - getHeight(), getHeight()), bgPaint);
        canvas.drawCircle(getWidth() - getHeight(), getHeight() / 2, getHeight() / 2, bgPaint);
    }

    private void drawFgLeft(Canvas canvas) {
        // For width 200, height 20 and percent 0.5, xOffset is 90: the rectangle spans 100 to 180,
        // and the left half-circle from 90 to 110 rounds its start.
        float xOffset = (getWidth() - getHeight()) * (1 - percent);
        canvas.drawRect(new RectF(getHeight() / 2 + xOffset, 0f, (getWidth() - getHeight()) * (percent) + xOffset, getHeight()), fgPaint);
        canvas.drawArc(new RectF(xOffset, 0, getHeight() + xOffset, getHeight()), 90, 180, true, fgPaint);
    }

    private void drawFgRight(Canvas canvas) {

        canvas.drawRect(new RectF(0, 0, (getWidth() - getHeight()) * (percent), getHeight()), fgPaint);

        // The right half-circle is centred on the fill's end: with width 200, height 20 and
        // percent 0.5, the rectangle ends at 90 and the cap reaches 100.
        canvas.drawArc(new RectF((getWidth() - getHeight()) * (percent) - getHeight() / 2, 0, (getWidth() - getHeight()) * (percent) + getHeight() / 2, getHeight()), -90, 180, true, fgPaint);

    }

    private void initPaints() {
        fgPaint.setAntiAlias(true);
        fgPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bgPaint.setColor(bgColor);
        if (style == 1) {
            drawBgLeft(canvas);
        } else if (style == 2) {
            drawBgRight(canvas);
        }

        fgPaint.setColor(startColor);
        if (style == 1) {
            drawFgLeft(canvas);
        } else if (style == 2) {
            drawFgRight(canvas);
        }
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    /**
     * @param percent 0 ~ 1
     */
    public void setPercent(float percent) {
        // Stored as given, with no clamping to the 0 to 1 range.
        this.percent = percent;
        invalidate();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }
}
