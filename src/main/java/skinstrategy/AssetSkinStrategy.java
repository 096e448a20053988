package skinstrategy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import skin3.SkinManager;
import skinres.SkinResourceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Strategy 0: a skin package (an APK of resources) shipped in the app's assets under skins/. It
 * is copied to the app's cache and its resources are opened from there. Loading gives the skin
 * name, or null when the package is missing or cannot be read.
 */
public class AssetSkinStrategy implements SkinManager.SkinStrategy {

    private static final String ASSET_DIR = "skins";

    @Override
    public String getString(Context context, String key) {
        String path = copyToCache(context, key);
        if (path == null) {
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

    private String copyToCache(Context context, String skinName) {
        File dir = new File(context.getCacheDir(), ASSET_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, skinName);
        try (InputStream in = context.getAssets().open(ASSET_DIR + File.separator + skinName);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public int getType() {
        return 0;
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
