package com.flyco.tablayout.listener;

/**
 * Stand-in for com.flyco.tablayout.listener.OnTabSelectListener (FlycoTabLayout): told when a tab
 * is selected, or tapped again while already selected.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
