/*
 * Builds solid-color rectangle GradientDrawables with rounded corners, using either one radius or
 * a separate radius per corner. Each dp value goes through DensityUtils.toPx first. Both methods
 * return a new drawable on every call, or null if building it throws.
 */
package app.ui2;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.DensityUtils;

/**
 * Drawable 工厂：创建纯色圆角背景。
 */
public class DrawableFactory {

    /** 创建纯色圆角矩形 */
    public static GradientDrawable createRoundedRect(int color, int radiusDp) {
        try {
            GradientDrawable roundShape = new GradientDrawable();
            roundShape.setShape(GradientDrawable.RECTANGLE);
            roundShape.setColor(color);
            roundShape.setCornerRadius(DensityUtils.toPx(radiusDp));
            return roundShape;
        } catch (Exception e) {
            // The exception is printed and swallowed, so callers must handle a null return even
            // though this method lacks @Nullable.
            e.printStackTrace();
            return null;
        }
    }

    /** 创建纯色圆角矩形（每个角单独设置半径） */
    @Nullable
    public static GradientDrawable createRoundedRectWithCorners(int color, float[] radiusDp) {
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(color);
            // A null array, or one whose length is not 4, skips setCornerRadii. The drawable then
            // keeps square corners but still has its color.
            if (radiusDp != null && radiusDp.length == 4) {
                // setCornerRadii takes x/y pairs clockwise from top-left, so each value is doubled
                // to make circular corners. For example, {8, 8, 0, 0} rounds only the top two
                // corners.
                drawable.setCornerRadii(new float[]{
                        DensityUtils.toPx(radiusDp[0]), DensityUtils.toPx(radiusDp[0]),
                        DensityUtils.toPx(radiusDp[1]), DensityUtils.toPx(radiusDp[1]),
                        DensityUtils.toPx(radiusDp[2]), DensityUtils.toPx(radiusDp[2]),
                        DensityUtils.toPx(radiusDp[3]), DensityUtils.toPx(radiusDp[3])
                });
            }
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
