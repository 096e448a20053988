/*
 * Glide transformation that repaints a bitmap with only chosen corners rounded. transform makes a
 * bitmap of the same size and fills shapes with a shader of the source, and drawCorners picks one
 * routine by RoundType. Each routine draws one rounded rectangle, whose curved corners fall where
 * rounding is wanted, and then plain rectangles over everything else, which hides the unwanted
 * curves. equals, hashCode and the disk key depend only on radius and corners.
 */
package app.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.talvitia.sports.common.glide.utils.RoundType;

import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {
    private final int radius;
    private final int diameter;
    /**
     * Selects which corners are curved; a null value would make the switch in drawCorners throw.
     */
    private final RoundType corners;

    public RoundedCornersTransformation(int radius, RoundType corners) {
        this.radius = radius;
        this.corners = corners;
        // Kept because every routine needs a 2r span for its rounded rectangle.
        this.diameter = radius * 2;
    }

    private final void drawBottomLeft(Canvas canvas, Paint paint, float width, float height) {
        // With r = 10 on a 100x50 bitmap: the rounded square spans (0,30)-(20,50), the strip
        // (0,0)-(20,40) squares its top-left, and the rect from x = 10 covers its right corners
        // and the rest, leaving only the bottom-left curved.
        canvas.drawRoundRect(new RectF(0.0F, height - (float) this.diameter, (float) this.diameter, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, 0.0F, (float) this.diameter, height - (float) this.radius), paint);
        canvas.drawRect(new RectF((float) this.radius, 0.0F, width, height), paint);
    }

    private final void drawBottomRight(Canvas canvas, Paint paint, float width, float height) {
        // A 2r rounded square in the bottom-right corner; the left rect and the strip above height
        // - r cover every other corner.
        canvas.drawRoundRect(new RectF(width - (float) this.diameter, height - (float) this.diameter, width, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, 0.0F, width - (float) this.radius, height), paint);
        canvas.drawRect(new RectF(width - (float) this.radius, 0.0F, width, height - (float) this.radius), paint);
    }

    private final void drawBottom(Canvas canvas, Paint paint, float width, float height) {
        // A full-width band 2r tall rounds both bottom corners, and the rect above height - r
        // hides the band's top curves.
        canvas.drawRoundRect(new RectF(0.0F, height - (float) this.diameter, width, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, 0.0F, width, height - (float) this.radius), paint);
    }

    private final void drawLeft(Canvas canvas, Paint paint, float width, float height) {
        // A full-height band 2r wide rounds both left corners, and the rect from x = r hides its
        // right curves.
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, (float) this.diameter, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF((float) this.radius, 0.0F, width, height), paint);
    }

    private final void drawRight(Canvas canvas, Paint paint, float width, float height) {
        // Mirror of drawLeft: the band sits at the right edge and the rect covers up to width - r.
        canvas.drawRoundRect(new RectF(width - (float) this.diameter, 0.0F, width, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, 0.0F, width - (float) this.radius, height), paint);
    }

    private final void drawCorners(Canvas canvas, Paint paint, float width, float height) {
        // ALL and any value without its own case round all four corners with one rounded
        // rectangle.
        switch (this.corners) {
            case TOP_LEFT:
                this.drawTopLeft(canvas, paint, width, height);
                break;
            case TOP_RIGHT:
                this.drawTopRight(canvas, paint, width, height);
                break;
            case BOTTOM_LEFT:
                this.drawBottomLeft(canvas, paint, width, height);
                break;
            case BOTTOM_RIGHT:
                this.drawBottomRight(canvas, paint, width, height);
                break;
            case TOP:
                this.drawTop(canvas, paint, width, height);
                break;
            case BOTTOM:
                this.drawBottom(canvas, paint, width, height);
                break;
            case LEFT:
                this.drawLeft(canvas, paint, width, height);
                break;
            case RIGHT:
                this.drawRight(canvas, paint, width, height);
                break;
            case ALL:
                canvas.drawRoundRect(new RectF(0.0F, 0.0F, width, height), (float) this.radius, (float) this.radius, paint);
                break;
            default:
                canvas.drawRoundRect(new RectF(0.0F, 0.0F, width, height), (float) this.radius, (float) this.radius, paint);
        }

    }

    private final void drawTopLeft(Canvas canvas, Paint paint, float width, float height) {
        // The rounded square sits at the top-left; the strip below y = r and the rect right of x =
        // r cover its other three corners.
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, (float) this.diameter, (float) this.diameter), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, (float) this.radius, (float) this.radius, height), paint);
        canvas.drawRect(new RectF((float) this.radius, 0.0F, width, height), paint);
    }

    private final void drawTopRight(Canvas canvas, Paint paint, float width, float height) {
        // The rounded square sits at the top-right; the rect left of width - r and the strip below
        // y = r square off its other corners.
        canvas.drawRoundRect(new RectF(width - (float) this.diameter, 0.0F, width, (float) this.diameter), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, 0.0F, width - (float) this.radius, height), paint);
        canvas.drawRect(new RectF(width - (float) this.radius, (float) this.radius, width, height), paint);
    }

    private final void drawTop(Canvas canvas, Paint paint, float width, float height) {
        // A full-width band 2r tall at the top, with the rect from y = r down hiding its bottom
        // curves.
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, width, (float) this.diameter), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, (float) this.radius, width, height), paint);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output matches the source size, not outWidth and outHeight.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Areas that no shape covers, the outside of each curve, are left transparent.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Both bitmaps share the origin and size, so every shape shows the source pixels at the
        // same position.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        this.drawCorners(canvas, paint, (float) width, (float) height);
        return bitmap;
    }

    /**
     * Writes the class id, radius and corners, so each setting gets its own disk key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("app.transform.RoundedCornersTransformation" + this.radius + this.corners).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        // Enum constants are compared by reference, which for an enum is the same as comparing by
        // value.
        return this.radius == other.radius && this.corners == other.corners;
    }

    @Override
    public int hashCode() {
        // Uses the same string as the disk key, so equal instances always give equal hashes.
        return ("app.transform.RoundedCornersTransformation" + this.radius + this.corners).hashCode();
    }
}
