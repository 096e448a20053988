/*
 * Draws a filled circle in a colour read from the color attribute or set later through setColor.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;

/**
 * 圆形视图封装
 */
public class RoundShapeView extends View {
    private int color = 0xDDFFFFFF;
    private Paint paint = new Paint();

    public RoundShapeView(Context context) {
        this(context, null);
    }

    public RoundShapeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundShapeView);
        color = typedArray.getColor(R.styleable.RoundShapeView_color, color);
        typedArray.recycle();

        paint.setColor(color);
        // The paint keeps its default fill style, so this stroke width does not change the circle.
        paint.setStrokeWidth(10);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT); // 透明
        // Centred, with a radius of half the width only: a square view is filled edge to edge, and
        // odd sizes are halved down by integer division.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
    }

    public void setColor(int color) {
        // There is no invalidate here, so the new colour shows on the next redraw.
        this.color = color;
        paint.setColor(color);
    }
}
