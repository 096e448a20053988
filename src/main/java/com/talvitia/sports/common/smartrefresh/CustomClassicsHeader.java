/*
 * Classic pull-to-refresh header that replaces the parent's state texts with fixed Chinese strings
 * and restyles the arrow, progress icon, text colour and sizes. Each constructor calls the parent
 * constructor and then applyStyle, which overwrites the parent's text fields and edits the layout
 * params of its arrow and progress views in place.
 */
package com.talvitia.sports.common.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talvitia.sports.baselib.R;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.talvitia.sports.baselib.utils.DensityUtils;

/**
 * Desc: 经典头部
 */
@Deprecated
public class CustomClassicsHeader extends ClassicsHeader {

    /**
     * applyStyle runs only after super returns because it reads and changes the parent's views and
     * text fields.
     */
    public CustomClassicsHeader(Context context) {
        super(context);
        applyStyle();
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    /**
     * Being protected, this can be overridden; since the constructors call it, an override runs
     * during construction, before any subclass field initialisers.
     */
    protected void applyStyle() {
        mTextPulling = "下拉刷新";
        mTextRefreshing = "加载中";
        mTextLoading = "正在加载...";
        mTextRelease = "释放更新";
        mTextFinish = "刷新完成";
        mTextFailed = "刷新失败";
        mTextUpdate = "上次更新 M-d HH:mm";
        mTextSecondary = "释放进入二楼";

        mLastUpdateText.setTextSize(12f);
        mLastUpdateText.setTextColor(Color.parseColor("#999999"));

        mArrowDrawable.setColor(Color.parseColor("#a5a5a5"));
        // The arrow drawable gets its colour, and then mArrowView is given a drawable resource
        // loaded from this app's resources.
        mArrowView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.z4b));

        DensityUtils util = new DensityUtils();

        // Both casts require the arrow and progress views to sit in a RelativeLayout; any other
        // layout params type would throw ClassCastException here.
        RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) mArrowView.getLayoutParams();
        RelativeLayout.LayoutParams progressParams = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();


        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pp.topMargin = util.dpToPx(0);
        // The params come from getLayoutParams and are edited in place, so the 10dp and 8dp right
        // margins and the 18 by 18dp sizes below apply when the views are laid out.
        progressParams.rightMargin = util.dpToPx(10);
        arrowParams.rightMargin = util.dpToPx(8);

        progressParams.width = util.dpToPx(18);
        progressParams.height = util.dpToPx(18);

        arrowParams.width = util.dpToPx(18);
        arrowParams.height = util.dpToPx(18);


        mProgressView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.z4q));
        // The text size is set to 12 on both mTitleText and mLastUpdateText, matching the 12 set on
        // mLastUpdateText earlier.
        mTitleText.setTextSize(12f);
        mLastUpdateText.setTextSize(12f);
    }

}
