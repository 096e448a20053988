/*
 * An empty ViewGroup subclass: it passes constructor arguments to ViewGroup and lays out nothing.
 */
package com.talvitia.sports.gsb.ui.y.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class TaoTaiViewTree extends ViewGroup {
    public TaoTaiViewTree(Context context) {
        super(context);
    }

    public TaoTaiViewTree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaoTaiViewTree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ViewGroup requires this override; with an empty body, this view never gives any added child
     * a position or size.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
