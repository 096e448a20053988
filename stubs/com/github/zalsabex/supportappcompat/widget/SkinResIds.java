package com.github.zalsabex.supportappcompat.widget;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Part of the skin-support widget stand-ins: the app resource ids a skinnable view was given
 * (background, text colours, image) so that applySkin can resolve them again. Framework
 * resources (package 0x01) never change with a skin and are not kept.
 */
final class SkinResIds {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    int backgroundResId;
    int textColorResId;
    int hintColorResId;
    int srcResId;

    void read(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        backgroundResId = appId(attrs.getAttributeResourceValue(ANDROID, "background", 0));
        textColorResId = appId(attrs.getAttributeResourceValue(ANDROID, "textColor", 0));
        hintColorResId = appId(attrs.getAttributeResourceValue(ANDROID, "textColorHint", 0));
        srcResId = appId(attrs.getAttributeResourceValue(ANDROID, "src", 0));
    }

    static int appId(int resId) {
        return (resId >>> 24) == 0x01 ? 0 : resId;
    }

    /** Sets the background again from its id, keeping the view's padding. */
    void applyBackground(View view) {
        if (backgroundResId == 0) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), backgroundResId);
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackground(drawable);
        view.setPadding(left, top, right, bottom);
    }

    void applyText(TextView view) {
        if (textColorResId != 0) {
            ColorStateList colors = ContextCompat.getColorStateList(view.getContext(), textColorResId);
            if (colors != null) {
                view.setTextColor(colors);
            }
        }
        if (hintColorResId != 0) {
            ColorStateList colors = ContextCompat.getColorStateList(view.getContext(), hintColorResId);
            if (colors != null) {
                view.setHintTextColor(colors);
            }
        }
    }

    void applyImage(ImageView view) {
        if (srcResId != 0) {
            view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), srcResId));
        }
    }
}
