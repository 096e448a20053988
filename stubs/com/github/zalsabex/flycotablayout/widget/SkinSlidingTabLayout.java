package com.github.zalsabex.flycotablayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.flyco.tablayout.SlidingTabLayout;

import skin.SkinAware;

/**
 * Stand-in for skin-support's SkinSlidingTabLayout (skin-support-flycotablayout), renamed
 * com.github.zalsabex.flycotablayout.widget: a SlidingTabLayout that keeps the id of the
 * background it was given and sets it again when applySkin is called on a skin change.
 */
public class SkinSlidingTabLayout extends SlidingTabLayout implements SkinAware {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private int backgroundResId;

    public SkinSlidingTabLayout(Context context) {
        this(context, null);
    }

    public SkinSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            backgroundResId = appId(attrs.getAttributeResourceValue(ANDROID, "background", 0));
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        backgroundResId = appId(resId);
    }

    @Override
    public void applySkin() {
        if (backgroundResId != 0) {
            setBackground(ContextCompat.getDrawable(getContext(), backgroundResId));
        }
    }

    private static int appId(int resId) {
        return (resId >>> 24) == 0x01 ? 0 : resId;
    }
}
