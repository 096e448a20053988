/*
 * Extends AppBarLayout with a listener type that sorts scroll offsets into expanded, collapsed or
 * idle and reports only changes of state. setAppBarStateChangeListener stores the listener and
 * registers it for offset events.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutWrapper extends AppBarLayout {
    public AppBarLayoutWrapper(Context context) {
        super(context);
    }

    public AppBarLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private AppBarStateChangeListener appBarStateChangeListener;

    /**
     * Each call registers the given listener; a listener from an earlier call is not removed and
     * keeps receiving offsets.
     */
    public void setAppBarStateChangeListener(AppBarStateChangeListener appBarStateChangeListener) {
        this.appBarStateChangeListener = appBarStateChangeListener;
        super.addOnOffsetChangedListener(appBarStateChangeListener);
    }

    @Override
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(listener);
    }

    public static abstract class AppBarStateChangeListener implements OnOffsetChangedListener {
        public enum State {
            EXPANDED, COLLAPSED, IDLE
        }

        private State state = State.IDLE;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // With a total scroll range of 300, offset 0 gives EXPANDED, -300 gives COLLAPSED and
            // -120 gives IDLE. The state starts as IDLE, so onStateChanged fires only when the
            // state differs from the last one, and the first partial offset reports nothing.
            if (verticalOffset == 0) {
                if (state != State.EXPANDED) onStateChanged(appBarLayout, State.EXPANDED);
                state = State.EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (state != State.COLLAPSED) onStateChanged(appBarLayout, State.COLLAPSED);
                state = State.COLLAPSED;
            } else {
                if (state != State.IDLE) onStateChanged(appBarLayout, State.IDLE);
                state = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    }
}
