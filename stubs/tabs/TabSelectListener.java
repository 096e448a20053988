package tabs;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Stand-in for FlycoTabLayout's OnTabSelectListener under the name callers import
 * (tabs.TabSelectListener); a tab layout takes it as one. Callers implement it under either
 * spelling, onTabSelect / onTabReselect or onTabSelected / onTabReselected: the first pair hands
 * on to the second, so whichever pair a caller implements is the one called.
 */
public interface TabSelectListener extends OnTabSelectListener {
    @Override
    default void onTabSelect(int position) {
        onTabSelected(position);
    }

    @Override
    default void onTabReselect(int position) {
        onTabReselected(position);
    }

    default void onTabSelected(int position) {
    }

    default void onTabReselected(int position) {
    }
}
