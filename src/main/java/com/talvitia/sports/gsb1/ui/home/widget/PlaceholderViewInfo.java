/*
 * Placeholder for the information page. Each constructor runs the PlaceholderView constructor,
 * sets a light grey background, removes any children the parent added and inflates the f8 layout
 * into this view.
 */
package com.talvitia.sports.gsb1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb1.R;

/**
 * 资讯页面的占位布局
 */

public class PlaceholderViewInfo extends PlaceholderView {
    public PlaceholderViewInfo(Context context) {
        super(context);
        setBackgroundColor(DensityUtils.instance.getColor(R.color.grey_f8));
        // Removing children after super replaces whatever the parent constructor added with the f8
        // layout.
        removeAllViews();
        // Inflated with this view as root and attached, so the layout's content becomes this
        // view's only children.
        LayoutInflater.from(context).inflate(R.layout.f8, this);
    }

    public PlaceholderViewInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(DensityUtils.instance.getColor(R.color.grey_f8));
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.f8, this);
    }

    public PlaceholderViewInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(DensityUtils.instance.getColor(R.color.grey_f8));
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.f8, this);
    }
}
