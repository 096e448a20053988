package skinres;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;

import skin3.SkinManager;

/**
 * Where the resources of the applied skin come from: the skin's Resources and package, its name
 * and the strategy that loaded it. While the default skin is applied, resources are the app's own.
 * A resource of the app is found in the skin under the same type and entry name, or the name the
 * strategy gives (getPath).
 */
public class SkinResourceProvider {

    private static final SkinResourceProvider INSTANCE = new SkinResourceProvider();

    private Resources resources;
    private String skinPackageName = "";
    private String skinName = "";
    private SkinManager.SkinStrategy strategy;
    private boolean defaultSkin = true;

    public static SkinResourceProvider getInstance() {
        return INSTANCE;
    }

    /** Back to the app's own resources, looked up through strategy. */
    public synchronized void applyStrategy(SkinManager.SkinStrategy strategy) {
        this.resources = null;
        this.skinPackageName = "";
        this.skinName = "";
        this.strategy = strategy;
        this.defaultSkin = true;
    }

    /** Back to the app's own resources, with no strategy. */
    public synchronized void reset() {
        applyStrategy(null);
    }

    /** Applies a loaded skin: its resources and package, its name and the strategy that loaded it. */
    public synchronized void setupSkin(Resources resources, String packageName, String skinName,
                                       SkinManager.SkinStrategy strategy) {
        this.resources = resources;
        this.skinPackageName = packageName;
        this.skinName = skinName;
        this.strategy = strategy;
        this.defaultSkin = TextUtils.isEmpty(skinName) || resources == null;
    }

    public synchronized boolean isDefaultSkin() {
        return defaultSkin;
    }

    /** The drawable resId stands for under the applied skin; the app's own when the skin has none. */
    public Drawable getDrawable(Context context, int resId) {
        SkinManager.SkinStrategy current;
        Resources skinResources;
        String name;
        boolean isDefault;
        synchronized (this) {
            current = strategy;
            skinResources = resources;
            name = skinName;
            isDefault = defaultSkin;
        }
        if (current != null) {
            Drawable drawable = current.getDrawable(context, name, resId);
            if (drawable != null) {
                return drawable;
            }
        }
        if (!isDefault) {
            int targetId = getTargetResId(context, resId);
            if (targetId != 0) {
                try {
                    return skinResources.getDrawable(targetId, null);
                } catch (Resources.NotFoundException ignored) {
                    // Falls back to the app's own drawable.
                }
            }
        }
        return AppCompatResources.getDrawable(context, resId);
    }

    /** The id in the skin's resources of the app resource resId; 0 when the skin has none. */
    public int getTargetResId(Context context, int resId) {
        SkinManager.SkinStrategy current;
        Resources skinResources;
        String packageName;
        String name;
        synchronized (this) {
            current = strategy;
            skinResources = resources;
            packageName = skinPackageName;
            name = skinName;
        }
        if (skinResources == null) {
            return 0;
        }
        try {
            String entryName = current == null ? null : current.getPath(context, name, resId);
            if (TextUtils.isEmpty(entryName)) {
                entryName = context.getResources().getResourceEntryName(resId);
            }
            String type = context.getResources().getResourceTypeName(resId);
            return skinResources.getIdentifier(entryName, type, packageName);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /** The colours resId stands for under the applied skin; the app's own when the skin has none. */
    public ColorStateList getColorStateList(Context context, int resId) {
        SkinManager.SkinStrategy current;
        Resources skinResources;
        String name;
        boolean isDefault;
        synchronized (this) {
            current = strategy;
            skinResources = resources;
            name = skinName;
            isDefault = defaultSkin;
        }
        if (current != null) {
            ColorStateList colors = current.getColorStateList(context, name, resId);
            if (colors != null) {
                return colors;
            }
        }
        if (!isDefault) {
            int targetId = getTargetResId(context, resId);
            if (targetId != 0) {
                try {
                    return skinResources.getColorStateList(targetId, null);
                } catch (Resources.NotFoundException ignored) {
                    // Falls back to the app's own colour.
                }
            }
        }
        return AppCompatResources.getColorStateList(context, resId);
    }

    /** The Resources of the applied skin; null while the default skin is applied. */
    public synchronized Resources getSkinResources() {
        return defaultSkin ? null : resources;
    }
}
