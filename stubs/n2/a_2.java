package n2;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Stand-in for FlycoTabLayout's OnTabSelectListener under the shrunk name some callers use
 * (n2.a_2): b = onTabSelect, a = onTabReselect. It is an OnTabSelectListener, so a tab layout
 * takes it as one.
 */
public interface a_2 extends OnTabSelectListener {
    /** The selected tab was tapped again. */
    void a(int position);

    /** A tab was selected. */
    void b(int position);

    @Override
    default void onTabSelect(int position) {
        b(position);
    }

    @Override
    default void onTabReselect(int position) {
        a(position);
    }
}
