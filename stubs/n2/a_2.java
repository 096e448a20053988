package n2;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Stand-in for FlycoTabLayout's OnTabSelectListener under the shrunk name some callers import
 * (n2.a_2); callers implement b (a tab was selected) and a (the selected tab was tapped again).
 */
public interface a_2 extends OnTabSelectListener {
}
