/*
 * Extends the common title bar so its colours, side images and background can be re-resolved when
 * the skin changes. The constructor reads six resource IDs from the CommonTitleBar styleable
 * attributes, passes each through SkinHelperBase.filterResId, and applies them once. Each later
 * applySkin call resolves the stored IDs again from the current context. It then has
 * SkinBackgroundHelper reapply the background, whose resource ID is tracked through
 * setBackgroundResource.
 */
package com.github.zalsabex.flycotablayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import app.drawable.DrawableLoader;

import skin.SkinHelperBase;

import skin.SkinBackgroundHelper;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.CommonTitleBar;

import skin.ColorUtils2;

public class SkinCommonTitleBar extends CommonTitleBar {

    /**
     * A value of zero means the attribute was absent or was filtered out, and applySkinColors then
     * leaves that property unchanged; the same holds for the five fields below.
     */
    private int titleBarColorRes = 0;
    private int statusBarColorRes = 0;
    private int centerTextColorRes = 0;
    private int rightTextColorRes = 0;
    private int leftImageResId = 0;
    private int rightImageResId = 0;

    /**
     * Stays null until the constructor assigns it, so any call that reaches the overrides below
     * before then skips it.
     */
    private SkinBackgroundHelper skinViewHelper;

    public SkinCommonTitleBar(Context context) {
        this(context, null);
    }

    public SkinCommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read and applied before the background helper exists, so the helper's own
     * loading runs after the colours are set.
     */
    public SkinCommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs);

        skinViewHelper = new SkinBackgroundHelper(this);
        skinViewHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
        applySkinColors();

        if (skinViewHelper != null) {
            skinViewHelper.applyBackground();
        }
    }

    /**
     * Recording the ID lets a later applySkin re-resolve this background instead of reverting to
     * the one from the attributes.
     */
    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        if (skinViewHelper != null) {
            skinViewHelper.setBackgroundResId(resid);
        }
    }

    /**
     * Each ID is resolved fresh at call time, which is what lets a repeated call pick up values
     * from a newly active skin.
     */
    private void applySkinColors() {
        if (titleBarColorRes != 0) {
            setBackgroundColor(ColorUtils2.getColor(getContext(), titleBarColorRes));
        }
        if (statusBarColorRes != 0) {
            setStatusBarColor(ColorUtils2.getColor(getContext(), statusBarColorRes));
        }
        if (centerTextColorRes != 0) {
            setCenterTextColor(ColorUtils2.getColor(getContext(), centerTextColorRes));
        }
        if (rightTextColorRes != 0) {
            setRightTextColor(ColorUtils2.getColor(getContext(), rightTextColorRes));
        }
        if (leftImageResId != 0) {
            setLeftImageResource(DrawableLoader.getDrawable2(getContext(), leftImageResId));
        }
        if (rightImageResId != 0) {
            setRightImageResource(DrawableLoader.getDrawable2(getContext(), rightImageResId));
        }

    }

    /**
     * Each attribute defaults to 0 when unset; recycle sits in finally so the TypedArray is
     * released even if a read throws.
     */
    private void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
            titleBarColorRes = array.getResourceId(R.styleable.CommonTitleBar_titleBarColor, 0);
            titleBarColorRes = SkinHelperBase.filterResId(titleBarColorRes);

            statusBarColorRes = array.getResourceId(R.styleable.CommonTitleBar_statusBarColor, 0);
            statusBarColorRes = SkinHelperBase.filterResId(statusBarColorRes);

            centerTextColorRes = array.getResourceId(R.styleable.CommonTitleBar_centerTextColor, 0);
            centerTextColorRes = SkinHelperBase.filterResId(centerTextColorRes);

            rightTextColorRes = array.getResourceId(R.styleable.CommonTitleBar_rightTextColor, 0);
            rightTextColorRes = SkinHelperBase.filterResId(rightTextColorRes);

            leftImageResId = array.getResourceId(R.styleable.CommonTitleBar_leftImageResource, 0);
            leftImageResId = SkinHelperBase.filterResId(leftImageResId);

            rightImageResId = array.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0);
            rightImageResId = SkinHelperBase.filterResId(rightImageResId);

        } finally {
            if (array != null) {
                array.recycle();
            }
        }
        // Applies the initial look through the same path that later skin changes use.
        applySkinColors();
    }

}
