package skin;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * Colours and drawables the user chose to replace app resources, by resource id. They take
 * precedence over any skin. Nothing in the app sets one yet, so both sets are empty.
 */
public class UserThemeManager {

    private static final UserThemeManager INSTANCE = new UserThemeManager();

    private final SparseArray<ColorStateList> colors = new SparseArray<>();
    private final SparseArray<Drawable> drawables = new SparseArray<>();

    public static UserThemeManager get() {
        return INSTANCE;
    }

    public synchronized boolean isColorEmpty() {
        return colors.size() == 0;
    }

    public synchronized ColorStateList getColorStateList(int resId) {
        return colors.get(resId);
    }

    public synchronized boolean isDrawableEmpty() {
        return drawables.size() == 0;
    }

    public synchronized Drawable getDrawable(int resId) {
        return drawables.get(resId);
    }
}
