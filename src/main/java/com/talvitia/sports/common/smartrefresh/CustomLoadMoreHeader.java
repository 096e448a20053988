/*
 * Pull-to-refresh header styled exactly like CustomClassicsHeader, but its state texts come from
 * Constants instead of literals. Each constructor calls the parent constructor, then applyStyle,
 * which sets the texts, the grey last-update text, the arrow colour and drawable, and resizes the
 * arrow and progress views to 18dp through their existing layout params.
 */
package com.talvitia.sports.common.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talvitia.sports.baselib.R;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.constants.Constants;

import com.talvitia.sports.baselib.utils.DensityUtils;

/**
 * Desc: 经典头部
 */
public class CustomLoadMoreHeader extends ClassicsHeader {

    /**
     * applyStyle must follow super because it writes fields and views that the parent sets up.
     */
    public CustomLoadMoreHeader(Context context) {
        super(context);
        applyStyle();
    }

    public CustomLoadMoreHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public CustomLoadMoreHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    /**
     * Called from every constructor, so an override in a subclass runs before that subclass's own
     * field initialisers.
     */
    protected void applyStyle() {
        // Taking the texts from Constants means any change to those shared values changes this
        // header's wording too.
        mTextPulling = Constants.textPulling;
        // The chained assignment gives mTextRefreshing and mTextLoading the same Constants.textLoading value.
        mTextLoading = mTextRefreshing = Constants.textLoading;
        mTextRelease = Constants.textRelease;
        mTextFinish = Constants.textFinish;
        mTextFailed = Constants.textFailed;
        mTextUpdate = Constants.textUpdate;
        mTextSecondary = Constants.textSecondFloor;

        mLastUpdateText.setTextSize(12f);
        mLastUpdateText.setTextColor(Color.parseColor("#999999"));

        mArrowDrawable.setColor(Color.parseColor("#a5a5a5"));
        mArrowView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.z4b));

        DensityUtils util = new DensityUtils();

        // These casts depend on the parent placing both views in a RelativeLayout; otherwise they
        // throw ClassCastException.
        RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) mArrowView.getLayoutParams();
        RelativeLayout.LayoutParams progressParams = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();


        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pp.topMargin = util.dpToPx(0);
        // Edits go to the views' own layout params objects: progress gets a 10dp right margin,
        // arrow 8dp, and both become 18 by 18dp once laid out.
        progressParams.rightMargin = util.dpToPx(10);
        arrowParams.rightMargin = util.dpToPx(8);

        progressParams.width = util.dpToPx(18);
        progressParams.height = util.dpToPx(18);

        arrowParams.width = util.dpToPx(18);
        arrowParams.height = util.dpToPx(18);


        // The progress view's drawable is replaced with an app resource, and both text views end
        // at size 12.
        mProgressView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.z4q));
        mTitleText.setTextSize(12f);
        mLastUpdateText.setTextSize(12f);
    }

}
