package com.github.zalsabex.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import skin.SkinAware;

/**
 * Stand-in for skin-support's SkinCompatImageView, renamed com.github.zalsabex.supportappcompat.widget: an
 * AppCompatImageView that keeps the resource ids it was given (background, image) and sets them again when
 * applySkin is called on a skin change.
 */
public class SkinCompatImageView extends AppCompatImageView implements SkinAware {

    private final SkinResIds resIds = new SkinResIds();

    public SkinCompatImageView(Context context) {
        this(context, null);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resIds.read(attrs);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (resIds != null) {
            resIds.srcResId = SkinResIds.appId(resId);
        }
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
        resIds.applyImage(this);
    }
}
