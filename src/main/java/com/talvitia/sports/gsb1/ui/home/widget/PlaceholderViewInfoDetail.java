/*
 * Loading placeholder for the article detail page. Each constructor runs the PlaceholderView
 * constructor, sets a light grey background, removes any children the parent added and inflates
 * the fs layout into this view.
 */
package com.talvitia.sports.gsb1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb1.R;

/**
 * 文章详情页，加载中的占位页面
 */

public class PlaceholderViewInfoDetail extends PlaceholderView {
    public PlaceholderViewInfoDetail(Context context) {
        super(context);
        setBackgroundColor(DensityUtils.instance.getColor(R.color.grey_f8));
        // Removing children after super replaces whatever the parent constructor added with the fs
        // layout.
        removeAllViews();
        // Inflated with this view as root and attached, so the layout's content becomes this
        // view's only children.
        LayoutInflater.from(context).inflate(R.layout.fs, this);
    }

    public PlaceholderViewInfoDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(DensityUtils.instance.getColor(R.color.grey_f8));
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.fs, this);
    }

    public PlaceholderViewInfoDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(DensityUtils.instance.getColor(R.color.grey_f8));
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.fs, this);
    }
}
