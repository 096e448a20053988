package com.talvitia.sports.common.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.skin.SkinManager;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import app.constants.Constants;

public class CustomClassicsFooter extends ClassicsFooter {
    public CustomClassicsFooter(Context context) {
        super(context);
        // Every constructor calls applyStyle only after super, so the inherited fields it touches
        // are already set up.
        applyStyle();
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    private void applyStyle() {
        setTextSizeTitle(14.0F);
        setDrawableProgressSize(20.0F);

        mFinishDuration = 150;
        mPaddingTop = DensityUtils.dp2px(16);
        mPaddingBottom = DensityUtils.dp2px(16);
        // These three are static fields reached through the class name. Assigning them here
        // changes the values for every ClassicsFooter in the process, not just this instance.
        ClassicsFooter.REFRESH_FOOTER_PULLING = Constants.textFooterPulling;
        ClassicsFooter.REFRESH_FOOTER_RELEASE = Constants.textRelease;
        ClassicsFooter.REFRESH_FOOTER_LOADING = Constants.textLoading;

        mArrowDrawable.setColor(Color.parseColor("#a5a5a5"));
        mArrowView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.z41));
        mTitleText.setTextSize(12f);
        // The translucent white color is applied only while a skin is loaded. Otherwise mTitleText keeps
        // whatever color it already had.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            mTitleText.setTextColor(Color.parseColor("#66FFFFFF"));
        }
    }

    public void setTextNothing(String text) {
        // mTextNothing and mTitleText both take the same string, so the stored value and the text
        // shown stay in step.
        mTextNothing = text;
        mTitleText.setText(text);
    }

    public void setTextNothingColor(int color) {
        mTitleText.setTextColor(color);
    }
}
