package com.google.android.material.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for com.google.android.material.widget.XViewPager, a custom ViewPager the app's
 * layouts use (it is not part of Material Components); callers use it as a plain ViewPager.
 */
public class XViewPager extends ViewPager {

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
