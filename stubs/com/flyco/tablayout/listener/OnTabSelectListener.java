package com.flyco.tablayout.listener;

/**
 * Stand-in for com.flyco.tablayout.listener.OnTabSelectListener (FlycoTabLayout): told when a tab
 * is selected, or tapped again while already selected.
 */
public interface OnTabSelectListener {

    /** A tab was selected. */
    void onTabSelect(int position);

    /** The selected tab was tapped again. */
    void onTabReselect(int position);
}
