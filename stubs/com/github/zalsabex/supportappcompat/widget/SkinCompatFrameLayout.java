package com.github.zalsabex.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import skin.SkinAware;

/**
 * Stand-in for skin-support's SkinCompatFrameLayout, renamed com.github.zalsabex.supportappcompat.widget: a
 * FrameLayout that keeps the resource ids it was given (background) and sets them again when
 * applySkin is called on a skin change.
 */
public class SkinCompatFrameLayout extends FrameLayout implements SkinAware {

    private final SkinResIds resIds = new SkinResIds();

    public SkinCompatFrameLayout(Context context) {
        this(context, null);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resIds.read(attrs);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (resIds != null) {
            resIds.backgroundResId = SkinResIds.appId(resId);
        }
    }

    @Override
    public void applySkin() {
        resIds.applyBackground(this);
    }
}
