package skindrawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import skinres.SkinResourceProvider;

/**
 * Drawables as the applied skin shows them.
 */
public class SkinDrawableCompat {

    /** The drawable resId stands for under the applied skin; the app's own when the skin has none. */
    public static Drawable getDrawable(Context context, int resId) {
        return SkinResourceProvider.getInstance().getDrawable(context, resId);
    }
}
