package com.talvitia.sports.baselib.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

/**
 * dp/sp to pixel conversions and screen sizes, from the display metrics of the application (or of
 * the context given), plus small view helpers that the list items share. Pixel results are rounded
 * to the nearest whole pixel.
 */
public class DensityUtils {

    /**
     * The Kotlin-object form some callers use (DensityUtils.instance, INSTANCE, styleHelper,
     * viewStyleHelper): one shared instance; its view and colour helpers hand on to AppResources.
     */
    public static final DensityUtils instance = new DensityUtils();
    public static final DensityUtils INSTANCE = instance;
    public static final DensityUtils styleHelper = instance;
    public static final DensityUtils viewStyleHelper = instance;

    public DensityUtils() {
    }

    /**
     * The first-run guide's helper (GuideActivity): its three page pictures, the screen height and
     * its sizes in dp scaled to pixels.
     */
    public static class ViewStyleHelper {

        public static Integer[] getGuideImages() {
            return new Integer[]{com.talvitia.sports.baselib.R.drawable.guide_page_1,
                    com.talvitia.sports.baselib.R.drawable.guide_page_2,
                    com.talvitia.sports.baselib.R.drawable.guide_page_3};
        }

        public static int getScreenHeight() {
            return DensityUtils.getScreenHeight();
        }

        public static float scaleSize(float dp) {
            return dp2px(dp);
        }
    }

    public int getColor(int resId) {
        return AppResources.INSTANCE.getColorCompat(resId);
    }

    public boolean isVisible(View view) {
        return AppResources.INSTANCE.isVisible(view);
    }

    public boolean isViewShowing(View view) {
        return isVisible(view);
    }

    public void setVisible(View view, boolean visible) {
        AppResources.INSTANCE.setVisible(view, visible);
    }

    public void setViewVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** A text size in sp, in pixels of this screen. */
    public float applyTextSize(float sp) {
        return AppResources.INSTANCE.sp2px(sp);
    }

    /** Bold text on the view's current typeface. */
    public void applyStyle(TextView textView) {
        setTextStyle(textView, Typeface.BOLD);
    }

    public static Context getContext() {
        return AppUtils.getContext();
    }

    private static DisplayMetrics metrics() {
        return getContext().getResources().getDisplayMetrics();
    }

    private static int toPx(float dp, DisplayMetrics metrics) {
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int dp2px(float dp) {
        return toPx(dp, metrics());
    }

    public static int dp2px(Context context, float dp) {
        return toPx(dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPxInt(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int getPx(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setViewVisibility(View view, int visibility) {
        setVisibility(view, visibility);
    }

    /**
     * Sets the text style (Typeface.NORMAL, BOLD, ITALIC, BOLD_ITALIC) on the view's current
     * typeface.
     */
    public static void setTextStyle(TextView textView, int style) {
        if (textView != null) {
            textView.setTypeface(Typeface.create(textView.getTypeface(), style));
        }
    }
}
