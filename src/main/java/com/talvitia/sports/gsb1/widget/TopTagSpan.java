package com.talvitia.sports.gsb1.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws the characters it covers as a small outlined tag (the "top" mark in front of a pinned
 * news title): the text at textSize pixels inside a rounded border of the same colour, centred on
 * the line.
 */
public class TopTagSpan extends ReplacementSpan {

    private static final int DEFAULT_COLOR = 0xFFFF5A5A;

    private final int textSize;
    private final int color;

    public TopTagSpan(int textSize) {
        this(textSize, DEFAULT_COLOR);
    }

    public TopTagSpan(int textSize, int color) {
        this.textSize = textSize;
        this.color = color;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint tagPaint = tagPaint(paint);
        return (int) (tagPaint.measureText(text, start, end) + padding() * 2 + 1);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint tagPaint = tagPaint(paint);
        Paint.FontMetrics tagMetrics = tagPaint.getFontMetrics();
        float width = tagPaint.measureText(text, start, end) + padding() * 2;
        float tagHeight = tagMetrics.descent - tagMetrics.ascent;
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x, centerY - tagHeight / 2f, x + width, centerY + tagHeight / 2f);

        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setColor(color);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(1.5f);
        float radius = tagHeight / 5f;
        canvas.drawRoundRect(rect, radius, radius, border);

        float baseline = centerY - (tagMetrics.ascent + tagMetrics.descent) / 2f;
        canvas.drawText(text, start, end, x + padding(), baseline, tagPaint);
    }

    private Paint tagPaint(Paint paint) {
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(textSize);
        tagPaint.setColor(color);
        tagPaint.setAntiAlias(true);
        return tagPaint;
    }

    private float padding() {
        return textSize / 5f;
    }
}
