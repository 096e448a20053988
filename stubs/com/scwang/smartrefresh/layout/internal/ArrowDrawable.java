// Stand-in for SmartRefreshLayout 1.x internal.ArrowDrawable: the arrow of the classic header
// and footer, drawn as a path in one colour.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ArrowDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArrowDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff666666);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width(), h = b.height();
        if (w <= 0 || h <= 0) {
            return;
        }
        // A downward arrow: a shaft in the middle and a head at the bottom.
        float shaft = Math.max(1f, w / 8f);
        path.reset();
        path.moveTo(b.left + w / 2f - shaft, b.top);
        path.lineTo(b.left + w / 2f + shaft, b.top);
        path.lineTo(b.left + w / 2f + shaft, b.top + h * 0.55f);
        path.lineTo(b.right, b.top + h * 0.55f);
        path.lineTo(b.left + w / 2f, b.bottom);
        path.lineTo(b.left, b.top + h * 0.55f);
        path.lineTo(b.left + w / 2f - shaft, b.top + h * 0.55f);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
