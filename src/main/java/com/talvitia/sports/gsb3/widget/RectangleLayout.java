/*
 * Clips a LinearLayout's own drawing to a polygon with diagonally cut corners, sized by cornerSize
 * from the corner_angle attribute. initAttributes reads the size and sets a transparent
 * background, onLayout caches the view's width and height, and onDraw rebuilds the clip path from
 * those values before the superclass draws.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.gsb3.R;

public class RectangleLayout extends LinearLayout {
    private float width;
    private float height;
    private float cornerSize;

    private Path clipPath;

    public RectangleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RectangleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(@NonNull Context context, AttributeSet attrs) {
        clipPath = new Path();
        cornerSize = AppUtils.getDimension2(R.dimen.dp_6);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RectangleLayout);
        // Reads the corner_angle attribute in pixels, falling back to dp_6 when it is not set.
        cornerSize = typedArray.getDimensionPixelSize(
                R.styleable.RectangleLayout_corner_angle, (int) AppUtils.getDimension2(R.dimen.dp_6)
        );
        typedArray.recycle();
        // A background drawable, even a transparent one, makes the layout go through onDraw, where
        // the clip is applied.
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // The path starts at (cornerSize, 0); the top-right cut runs from (width - cornerSize, 0)
        // to (width, cornerSize), e.g. (94, 0) to (100, 6) for a 6px corner on a 100px-wide view.
        clipPath.moveTo(cornerSize, 0);
        clipPath.lineTo(width - cornerSize, 0);

        clipPath.lineTo(width, cornerSize);
        clipPath.lineTo(width, height - cornerSize);

        clipPath.lineTo(width - cornerSize, height);
        clipPath.lineTo(cornerSize, height);

        clipPath.lineTo(0, height - cornerSize);
        clipPath.lineTo(0, height);

        clipPath.lineTo(0, cornerSize);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Used by the next onDraw; both stay 0 before the first layout.
        width = this.getWidth();
        height = this.getHeight();
    }
}
