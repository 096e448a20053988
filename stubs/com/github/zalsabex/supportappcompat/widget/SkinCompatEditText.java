package com.github.zalsabex.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import skin.SkinAware;

/**
 * Stand-in for skin-support's SkinCompatEditText, renamed com.github.zalsabex.supportappcompat.widget: an
 * AppCompatEditText that keeps the resource ids it was given (background, text and hint colours) and sets them again when
 * applySkin is called on a skin change.
 */
public class SkinCompatEditText extends AppCompatEditText implements SkinAware {

    private final SkinResIds resIds = new SkinResIds();

    public SkinCompatEditText(Context context) {
        this(context, null);
    }

    public SkinCompatEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SkinCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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
        resIds.applyText(this);
    }
}
