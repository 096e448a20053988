package w3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;

import skin3.SkinManager;
import skinres.SkinResourceProvider;

/**
 * skin-support's SkinSDCardLoader: the base of the strategies that load a skin package (an APK of
 * resources) from a file; a subclass gives the file's path for a skin name in getSkinPath().
 * Loading opens the package's resources and applies them; it gives the skin name, or null when the
 * file is missing or cannot be read.
 */
public abstract class SkinSDCardLoader implements SkinManager.SkinStrategy {

    /** The path of the skin package file for the skin called name. */
    protected abstract String getSkinPath(Context context, String name);

    @Override
    public String getString(Context context, String key) {
        String path = getSkinPath(context, key);
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        SkinManager manager = SkinManager.getInstance();
        Resources resources = manager.getArchiveResources(path);
        if (resources == null) {
            return null;
        }
        SkinResourceProvider.getInstance().setupSkin(resources, manager.getArchivePackageName(path), key, this);
        return key;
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
