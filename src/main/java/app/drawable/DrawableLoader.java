/*
 * Resolves a drawable resource id to a Drawable, trying themed and skinned sources before the
 * app's own resources. It is a lazily created singleton reached through getDrawable2. When
 * vector-from-resources compat is on, ColorPlugin handles the lookup; otherwise resolveDrawable
 * does. Both then try a user-theme color as a flat ColorDrawable, a user-theme drawable,
 * ColorUtils2's drawable and finally AppCompatResources. The instance registers with ColorUtils2
 * as a ResourceCache when built, and clear forwards to ActivityHelper's caches.
 */
package app.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;

import skin.ColorUtils2;
import skin.ResourceCache;
import skin.UserThemeManager;

public class DrawableLoader implements ResourceCache {

    private static DrawableLoader instance;

    private DrawableLoader() {
        // Registration sits in the private constructor, so it happens once, on the first
        // getInstance call.
        ColorUtils2.getInstance().addResources(this);
    }

    public static DrawableLoader getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (DrawableLoader.class) {
                if (instance == null) {
                    instance = new DrawableLoader();
                }
            }
        }
        return instance;
    }

    public static Drawable getDrawable2(Context context, int drawableResId) {
        return getInstance().resolveDrawable(context, drawableResId);
    }

    private Drawable resolveDrawable(Context context, int drawableResId) {
        if (AppCompatDelegate.isCompatVectorFromResourcesEnabled()) {
            return ColorPlugin(context, drawableResId);
        }

        if (!UserThemeManager.get().isColorEmpty()) {
            ColorStateList color = UserThemeManager.get().getColorStateList(drawableResId);
            if (color != null) {
                // Only the state list's default color is kept, so the ColorDrawable does not
                // change for pressed or disabled states.
                return new ColorDrawable(color.getDefaultColor());
            }
        }

        if (!UserThemeManager.get().isDrawableEmpty()) {
            Drawable drawable = UserThemeManager.get().getDrawable(drawableResId);
            if (drawable != null) {
                return drawable;
            }

        }

        Drawable drawable = ColorUtils2.getInstance().getDrawable(context, drawableResId);
        if (drawable != null) {
            return drawable;
        }

        // With a non-default skin, the id is mapped through getTargetResId and loaded from the
        // skin's Resources. A result of 0 means there is no mapping, and the app's own resource is
        // used.
        if (!ColorUtils2.getInstance().isDefaultSkin()) {
            // 获取资源最原始的id值
            int resId = getOriginalResourceId(context, drawableResId);
            if (resId != 0) {
                return ColorUtils2.getInstance().getSkinResources().getDrawable(resId);
            }
        }
        return AppCompatResources.getDrawable(context, drawableResId);
    }

    //  兼容 AppCompatDelegate.isCompatVectorFromResourcesEnabled()
    private Drawable ColorPlugin(Context context, int drawableResId) {
        // With a non-default skin, ActivityHelper is asked first. An exception is printed, and the
        // lookup falls through to the theme steps instead of failing.
        if (!ColorUtils2.getInstance().isDefaultSkin()) {
            try {
                return ActivityHelper.get().getDrawable(context, drawableResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!UserThemeManager.get().isColorEmpty()) {
            ColorStateList color = UserThemeManager.get().getColorStateList(drawableResId);
            if (color != null) {
                return new ColorDrawable(color.getDefaultColor());
            }
        }

        if (!UserThemeManager.get().isDrawableEmpty()) {
            Drawable drawable = UserThemeManager.get().getDrawable(drawableResId);
            if (drawable != null) {
                return drawable;
            }

        }

        Drawable drawable = ColorUtils2.getInstance().getDrawable(context, drawableResId);
        if (drawable != null) {
            return drawable;
        }

        return AppCompatResources.getDrawable(context, drawableResId);
    }

    /**
     * 获取资源最原始的id值
     *
     * @param context         上下文
     * @param drawableResId 可能被改变的资源id
     * @return 资源最原始的id值
     */
    private int getOriginalResourceId(Context context, int drawableResId) {
        return ColorUtils2.getInstance().getTargetResId(context, drawableResId);
    }

    @Override
    public void clear() {
        // Reached through the ResourceCache registration made in the constructor; this class keeps
        // no drawable cache of its own.
        ActivityHelper.get().clearCaches();
    }
}
