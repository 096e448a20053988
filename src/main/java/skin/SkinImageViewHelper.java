/*
 * Reapplies an ImageView's image and tint from stored resource ids, each passed through
 * resolveSkinId before loading. The ids come from layout attributes or setImageResId; srcCompat
 * takes precedence over android:src, and the tint is handled on its own.
 */
package skin;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.talvitia.sports.baselib.R;

import app.drawable.DrawableLoader;
import skin.ColorUtils2;
import skin.SkinHelperBase;

public class SkinImageViewHelper extends SkinHelperBase {
    private final ImageView imageView;

    private int srcResId = 0;
    private int srcCompatResId = 0;
    private int tintResId = 0;

    public SkinImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public void applyImage() {
        srcCompatResId = resolveSkinId(srcCompatResId);
        // src is used only when srcCompat resolves to zero: with srcCompat=A and src=B, A is shown
        // and B is ignored.
        if (srcCompatResId != 0) {
            Drawable drawableNew = DrawableLoader.getDrawable2(imageView.getContext(), srcCompatResId);
            // A null drawable leaves the current image in place.
            if (drawableNew != null) imageView.setImageDrawable(drawableNew);
        } else {
            srcResId = resolveSkinId(srcResId);
            if (srcResId != 0) {
                Drawable drawableNew = DrawableLoader.getDrawable2(imageView.getContext(), srcResId);
                if (drawableNew != null) imageView.setImageDrawable(drawableNew);
            }
        }

        tintResId = resolveSkinId(tintResId);
        // Tint is applied independently of the image, even when no image id is set.
        if (tintResId != 0) {
            ColorStateList cslNew = ColorUtils2.getColorStateList(imageView.getContext(), tintResId);
            ImageViewCompat.setImageTintList(imageView, cslNew);
        }
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = null;
        try {
            a = imageView.getContext().obtainStyledAttributes(attrs,
                    R.styleable.SkinCompatImageView, defStyleAttr, 0);
            srcResId = a.getResourceId(R.styleable.SkinCompatImageView_android_src, 0);
            srcCompatResId = a.getResourceId(R.styleable.SkinCompatImageView_srcCompat,
                    0);
            tintResId = a.getResourceId(R.styleable.SkinCompatImageView_tint, 0);
            // The app tint attribute wins; android:tint is read only when the app attribute is
            // absent or zero.
            if (tintResId == 0) {
                tintResId = a.getResourceId(R.styleable.SkinCompatImageView_android_tint,
                        0);
            }
        } finally {
            if (a != null) {
                a.recycle();
            }
        }

        applyImage();
    }

    /**
     * Set the resource id of the src image.
     *
     * @param srcResId new resource id for the src image
     */
    public void setImageResId(int srcResId) {
        this.srcResId = srcResId;
        // srcCompat is cleared so the new src is not hidden by the earlier one: after
        // setImageResId(C) on a view loaded with srcCompat A, C is shown.
        this.srcCompatResId = 0;
        applyImage();
    }
}
