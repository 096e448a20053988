/*
 * A ViewPager that reports it cannot scroll horizontally and whose one-argument setCurrentItem
 * always switches pages without the smooth-scroll animation.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class IndexViewPager extends ViewPager {
    public IndexViewPager(@NonNull Context context) {
        super(context);
    }

    public IndexViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // The two-argument overload is not overridden and still honours its smoothScroll flag.
        super.setCurrentItem(item, false);
    }
}
