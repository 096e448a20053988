package com.github.zalsabex.flycotablayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.talvitia.sports.common.widget.ScoreInfoTabLayout;

import skin.SkinAware;
import skin.SkinBackgroundHelper;

/**
 * The skinnable ScoreInfoTabLayout that SkinViewFactory puts in its place while layouts are
 * inflated: its background is read from the layout and set again on each applySkin.
 */
public class SkinSlidingTabLayout2 extends ScoreInfoTabLayout implements SkinAware {

    private SkinBackgroundHelper backgroundHelper;

    public SkinSlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created after super returns, so a setBackgroundResource from the super constructor
        // finds it null.
        backgroundHelper = new SkinBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs, 0);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundResId(resId);
        }
    }

    @Override
    public void applySkin() {
        if (backgroundHelper != null) {
            backgroundHelper.applyBackground();
        }
    }
}
