package com.talvitia.sports.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * 圆形图片：内容裁成内切圆，可带一圈描边（默认无色）。
 */
public class STCircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderColor = Color.TRANSPARENT;
    private float borderWidth;

    public STCircleImageView(Context context) {
        this(context, null);
    }

    public STCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public STCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderWidth = getResources().getDisplayMetrics().density * 1.5f;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    public void setBorderColorRes(@ColorRes int colorRes) {
        borderColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0) return;
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (Color.alpha(borderColor) != 0) {
            borderPaint.setColor(borderColor);
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
