package skinstrategy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import skin3.SkinManager;
import skinres.SkinResourceProvider;

/**
 * Strategy 1: a skin bundled in the app itself. The skin's version of a resource is the app
 * resource named with the skin name as suffix (bg_main of skin "night" is bg_main_night).
 */
public class BundledSkinStrategy implements SkinManager.SkinStrategy {

    @Override
    public String getString(Context context, String key) {
        SkinResourceProvider.getInstance().setupSkin(context.getResources(), context.getPackageName(), key, this);
        return key;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Drawable getDrawable(Context context, String key, int defResIdResId) {
        return null;
    }

    @Override
    public String getPath(Context context, String key, int defResIdResId) {
        return context.getResources().getResourceEntryName(defResIdResId) + "_" + key;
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
