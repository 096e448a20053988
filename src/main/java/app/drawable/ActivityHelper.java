package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import skinres.SkinResourceProvider;

/**
 * Loads drawables as the applied skin shows them and keeps each one's constant state by resource
 * id, so a second request builds a new drawable from it instead of loading it again. The cache
 * lasts until clearCaches, which DrawableLoader calls when the skin changes.
 */
public final class ActivityHelper {

    private static final ActivityHelper INSTANCE = new ActivityHelper();

    private final SparseArray<Drawable.ConstantState> states = new SparseArray<>();

    private ActivityHelper() {
    }

    public static ActivityHelper get() {
        return INSTANCE;
    }

    /** The skin's drawable for resId, or the app's own when the skin has none. */
    public synchronized Drawable getDrawable(Context context, int resId) {
        Drawable.ConstantState state = states.get(resId);
        if (state != null) {
            return state.newDrawable();
        }
        Drawable drawable = SkinResourceProvider.getInstance().getDrawable(context, resId);
        if (drawable != null && drawable.getConstantState() != null) {
            states.put(resId, drawable.getConstantState());
        }
        return drawable;
    }

    public synchronized void clearCaches() {
        states.clear();
    }
}
