/*
 * Glide bitmap transformation that shrinks the source by an integer sampling factor and then blurs
 * the smaller copy with BlurHelper. The constructor caps both radius and sampling at maxSize.
 * equals, hashCode and the disk key are built only from the class name, radius and sampling, so
 * Glide treats two instances with the same values as one cached result, whatever their context.
 */
package app.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

import app.blur.BlurHelper;

/**
 * 图片模糊转换
 */
public class BlurTransformation extends BitmapTransformation {

    private final String cacheKey = getClass().getName();

    /**
     * Static upper bound shared by all instances, applied to both radius and sampling.
     */
    private static int maxSize = 25;

    private int radius;
    private int sampling;

    private Context context;

    /**
     * Without a context; the blur itself needs none. Sampling 1 blurs at full size.
     */
    public BlurTransformation(int radius) {
        this(null, radius, 1);
    }

    public BlurTransformation(int radius, int sampling) {
        this(null, radius, sampling);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this.context = context;
        // Values above 25 become 25, while smaller values, including zero or negatives, pass
        // through unchanged.
        this.radius = radius > maxSize ? maxSize : radius;
        this.sampling = sampling > maxSize ? maxSize : sampling;
    }

    /**
     * The context is left out of equality, matching hashCode and the disk key.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation &&
                radius == ((BlurTransformation) o).radius &&
                sampling == ((BlurTransformation) o).sampling;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division: a 101x50 source with sampling 2 gives a 50x25 target.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source be drawn into the smaller
        // bitmap, and FILTER_BITMAP_FLAG smooths that downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // The context is null when one of the shorter constructors was used, and it is passed on
        // as is.
        return BlurHelper.blur(context, bitmap, radius);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(cacheKey.hashCode(),
                Util.hashCode(radius,
                        Util.hashCode(sampling)));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The concatenation runs left to right, so radius 5 and sampling 2 append "50" and then
        // "2" to the class name.
        messageDigest.update((cacheKey + radius * 10 + sampling).getBytes(Key.CHARSET));
    }
}
