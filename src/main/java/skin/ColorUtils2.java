package skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.context.AppHolder;
import skin3.SkinManager;
import skinobserver.SkinSubject;
import skinres.SkinResourceProvider;

/**
 * Colours, drawables and text styles as the applied skin shows them. A colour or drawable the user
 * chose (UserThemeManager) comes first, then the applied skin (SkinResourceProvider), then the
 * app's own resource. Resource caches registered here are emptied when the skin changes.
 */
public class ColorUtils2 {

    private static final ColorUtils2 INSTANCE = new ColorUtils2();

    private final List<ResourceCache> caches = new CopyOnWriteArrayList<>();
    private boolean observing;

    public static ColorUtils2 getInstance() {
        return INSTANCE;
    }

    /** Registers a cache to be emptied on the next skin change. */
    public synchronized void addResources(ResourceCache cache) {
        if (cache != null && !caches.contains(cache)) {
            caches.add(cache);
        }
        SkinManager manager = SkinManager.getInstance();
        if (!observing && manager != null) {
            manager.addObserver(new SkinSubject.Observer() {
                @Override
                public void onSkinChanged(SkinSubject subject) {
                    for (ResourceCache c : caches) {
                        c.clear();
                    }
                }
            });
            observing = true;
        }
    }

    public boolean isDefaultSkin() {
        return SkinResourceProvider.getInstance().isDefaultSkin();
    }

    /** The Resources of the applied skin; null while the default skin is applied. */
    public Resources getSkinResources() {
        return SkinResourceProvider.getInstance().getSkinResources();
    }

    /** The id in the applied skin of the app resource resId; 0 when the skin has none. */
    public int getTargetResId(Context context, int resId) {
        return SkinResourceProvider.getInstance().getTargetResId(context, resId);
    }

    /**
     * Whether the status bar uses dark text: the app's own look is light, so dark text is used
     * while the default skin is applied and light text under a skin.
     */
    public boolean isDarkFont() {
        return isDefaultSkin();
    }

    public boolean useDarkStatusBarFont() {
        return isDarkFont();
    }

    public boolean isDarkMode() {
        return isDarkFont();
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        if (!UserThemeManager.get().isColorEmpty()) {
            ColorStateList colors = UserThemeManager.get().getColorStateList(resId);
            if (colors != null) {
                return colors;
            }
        }
        return SkinResourceProvider.getInstance().getColorStateList(context, resId);
    }

    public static int getColor(Context context, int resId) {
        ColorStateList colors = getColorStateList(context, resId);
        return colors == null ? 0 : colors.getDefaultColor();
    }

    public int getColor(int resId) {
        return getColor(AppHolder.getContext(), resId);
    }

    public static int getSkinColor(Context context, int resId) {
        return getColor(context, resId);
    }

    public int getSkinColor(int resId) {
        return getColor(AppHolder.getContext(), resId);
    }

    public static int getResourceIds(Context context, int resId) {
        return getColor(context, resId);
    }

    public static Drawable getColorDrawable(Context context, int resId) {
        return new ColorDrawable(getColor(context, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        if (!UserThemeManager.get().isColorEmpty()) {
            ColorStateList colors = UserThemeManager.get().getColorStateList(resId);
            if (colors != null) {
                return new ColorDrawable(colors.getDefaultColor());
            }
        }
        if (!UserThemeManager.get().isDrawableEmpty()) {
            Drawable drawable = UserThemeManager.get().getDrawable(resId);
            if (drawable != null) {
                return drawable;
            }
        }
        return SkinResourceProvider.getInstance().getDrawable(context, resId);
    }

    public Drawable getDrawable(int resId) {
        return getDrawable(AppHolder.getContext(), resId);
    }

    /**
     * Applies the text appearance styleRes to the view, then the skin's colour colorRes, so the
     * colour follows the skin whatever the style sets.
     */
    public static void applyTextStyle(TextView textView, int styleRes, int colorRes) {
        if (textView == null) {
            return;
        }
        TextViewCompat.setTextAppearance(textView, styleRes);
        ColorStateList colors = getColorStateList(textView.getContext(), colorRes);
        if (colors != null) {
            textView.setTextColor(colors);
        }
    }

    public static void applyTextColor(TextView textView, int styleRes, int colorRes) {
        applyTextStyle(textView, styleRes, colorRes);
    }

    public static void applySkinTextColor(TextView textView, int styleRes, int colorRes) {
        applyTextStyle(textView, styleRes, colorRes);
    }

    public static void applyTextSkin(TextView textView, int styleRes, int colorRes) {
        applyTextStyle(textView, styleRes, colorRes);
    }

    public static void setSkinTextColor(TextView textView, int styleRes, int colorRes) {
        applyTextStyle(textView, styleRes, colorRes);
    }

    public static void setTextColor(TextView textView, int styleRes, int colorRes) {
        applyTextStyle(textView, styleRes, colorRes);
    }

    public static void setTextStyle(TextView textView, int styleRes, int colorRes) {
        applyTextStyle(textView, styleRes, colorRes);
    }
}
