package com.github.zalsabex.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import skin.SkinAware;

/**
 * Stand-in for skin-support's SkinCompatTextView, renamed com.github.zalsabex.supportappcompat.widget: an
 * AppCompatTextView that keeps the resource ids it was given (background, text and hint colours) and sets them again when
 * applySkin is called on a skin change.
 */
public class SkinCompatTextView extends AppCompatTextView implements SkinAware {

    private final SkinResIds resIds = new SkinResIds();

    public SkinCompatTextView(Context context) {
        this(context, null);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
