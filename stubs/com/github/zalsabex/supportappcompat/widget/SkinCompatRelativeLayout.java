package com.github.zalsabex.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

import skin.SkinAware;

/**
 * Stand-in for skin-support's SkinCompatRelativeLayout, renamed com.github.zalsabex.supportappcompat.widget: a
 * RelativeLayout that keeps the resource ids it was given (background) and sets them again when
 * applySkin is called on a skin change.
 */
public class SkinCompatRelativeLayout extends RelativeLayout implements SkinAware {

    private final SkinResIds resIds = new SkinResIds();

    public SkinCompatRelativeLayout(Context context) {
        this(context, null);
    }

    public SkinCompatRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
