package skinstrategy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import skin3.SkinManager;

/**
 * Strategy -1: no skin. Loading gives "" so the engine goes back to the app's own resources.
 */
public class NoSkinStrategy implements SkinManager.SkinStrategy {

    @Override
    public String getString(Context context, String key) {
        return "";
    }

    @Override
    public int getType() {
        return -1;
    }

    @Override
    public Drawable getDrawable(Context context, String key, int defResIdResId) {
        return null;
    }

    @Override
    public String getPath(Context context, String key, int defResIdResId) {
        return null;
    }

    @Override
    public ColorStateList getColorStateList(Context context, String key, int defResIdResId) {
        return null;
    }

    @Override
    public ColorStateList getTintColorList(Context context, String key, int defResIdResId) {
        return null;
    }
}
