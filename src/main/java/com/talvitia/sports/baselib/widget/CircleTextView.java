/*
 * Draws a filled circle behind the text of a TextView: onDraw paints the circle first, then lets
 * TextView draw the text on top. The colour, radius and width flag are read only at draw time, so
 * the setters take effect at the next redraw.
 */
package com.talvitia.sports.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class CircleTextView extends TextView {
    private Paint paint;

    private float centerX;
    private float centerY;
    private float radius = 100;

    private String backgroundColor = "#000000";
    private boolean useWidthAsRadius = false;

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public CircleTextView(Context context) {
        super(context);
        initPaint();
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void setCircleBackGroundColor(String color) {
        backgroundColor = color;
    }

    public void setRadius(float r) {
        radius = r;
    }

    public void setWidthRadius(boolean use) {
        useWidthAsRadius = use;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any string Color.parseColor rejects, such as null or a malformed value, falls back to
        // black.
        try {
            paint.setColor(Color.parseColor(backgroundColor));
        } catch (Exception e) {
            paint.setColor(Color.parseColor("#000000"));
        }
        // Integer division happens before widening to float, so a width of 101 gives centerX 50.0.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        if (useWidthAsRadius) {
            // This overwrites the radius field, so the half-width stays in use after the flag is
            // cleared, until setRadius is called.
            radius = centerX;
        }
        canvas.drawCircle(centerX, centerY, radius, paint);
        super.onDraw(canvas);
    }

}
