/*
 * Glide transformation that cuts the centred square out of a bitmap, paints it as a filled circle
 * and strokes a coloured ring along the circle's edge. The border paint is built once in the
 * constructor and reused by every transform call. The disk key includes stroke width and colour,
 * while in-memory equality is by identity only.
 */
package app.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

public class CircleBorderTransformation extends BitmapTransformation {

    private final String cacheKey = getClass().getName();

    private int strokeWidth;
    /**
     * Holds the stroke colour and width; updateDiskCacheKey reads the colour back from this paint.
     */
    private Paint borderPaint;

    public CircleBorderTransformation(int strokeWidth, int strokeWidthColor) {
        this.strokeWidth = strokeWidth;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(strokeWidthColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.strokeWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropToCircle(pool, toTransform);
    }

    @Override
    public boolean equals(Object o) {
        // Identity only, so two instances with identical settings still count as different
        // transformations in memory.
        return o instanceof CircleBorderTransformation && this == o;
    }

    @Override
    public int hashCode() {
        // All instances share one hash taken from the class name, which stays consistent with
        // identity-based equals.
        return Util.hashCode(cacheKey.hashCode());
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The class name, stroke width and colour are written, so each border gets its own disk key.
        messageDigest.update((cacheKey + "_" + strokeWidth + "_" + borderPaint.getColor()).getBytes(Key.CHARSET));
    }

    private final Bitmap cropToCircle(BitmapPool pool, Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Side of the largest centred square: a 200x120 source gives target 120, cut from offset
        // (40, 0).
        final int target = Math.min(width, height);
        final Bitmap alpha = Bitmap.createBitmap(bitmap, (width - target) / 2, (height - target) / 2, target, target);

        Bitmap result = null;
        Canvas canvas;
        Paint paint;

        result = pool.get(target, target, Bitmap.Config.ARGB_8888);
        // Falls back to a fresh bitmap when the pool hands back nothing.
        if (result == null) {
            result = Bitmap.createBitmap(target, target, Bitmap.Config.ARGB_8888);
        }
        if (result != null) {
            canvas = new Canvas(result);
            paint = new Paint();
            // The CLAMP shader lays the square crop at the canvas origin unscaled, so the circle
            // shows the crop pixel for pixel.
            paint.setShader(new BitmapShader(alpha, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);

            canvas.drawCircle(target / 2f, target / 2f, target / 2f, paint);
            // The ring radius is pulled in by half the stroke so the centred stroke stays inside
            // the bitmap; strokeWidth / 2 is integer division, so a width of 5 insets by 2.
            canvas.drawCircle(target / 2f, target / 2f, target / 2f - strokeWidth / 2, borderPaint);
        }

        return result;
    }

}
