package com.talvitia.sports.common.widget.locktableview2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * HorizontalScrollView whose scroll position can be followed by other views (the locked header
 * and rows of a table scroll together). Partners are kept in step through {@link #link}.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    private final List<CustomHorizontalScrollView> linked = new ArrayList<>();
    private boolean syncing;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes this view and the other one scroll together.
     */
    public void link(CustomHorizontalScrollView other) {
        if (other == this || linked.contains(other)) return;
        linked.add(other);
        other.link(this);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (syncing) return;
        for (CustomHorizontalScrollView view : linked) {
            if (view.getScrollX() != l) {
                view.syncing = true;
                view.scrollTo(l, view.getScrollY());
                view.syncing = false;
            }
        }
    }
}
