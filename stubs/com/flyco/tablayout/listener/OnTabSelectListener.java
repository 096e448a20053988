package com.flyco.tablayout.listener;

/**
 * Stand-in for com.flyco.tablayout.listener.OnTabSelectListener (FlycoTabLayout): told when a tab
 * is selected, or tapped again while already selected. Callers implement it under the library's
 * names or under the shrunk ones of the build they were written against (b = onTabSelect,
 * a = onTabReselect); the library's names hand on to the shrunk ones, so whichever pair a
 * caller implements is called.
 */
public interface OnTabSelectListener {

    default void onTabSelect(int position) {
        b(position);
    }

    default void onTabReselect(int position) {
        a(position);
    }

    /** The selected tab was tapped again. */
    default void a(int position) {
    }

    /** A tab was selected. */
    default void b(int position) {
    }
}
