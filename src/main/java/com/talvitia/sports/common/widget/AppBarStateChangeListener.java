/*
 * Sorts AppBarLayout offsets into expanded, collapsed or idle and calls onStateChanged only when
 * the state changes. It calls the onOffset hook first with every raw offset.
 */
package com.talvitia.sports.common.widget;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    private State state = State.IDLE;

    @Override
    final public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        onOffset(appBarLayout, i);
        if (i == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);


    /**
     * Does nothing by default; subclasses can override it to track every offset, whether or not
     * the state changes.
     */
    public void onOffset(AppBarLayout appBarLayout, int verticalOffset) {

    }

}
