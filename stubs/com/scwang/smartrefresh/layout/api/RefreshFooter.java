// Stand-in for SmartRefreshLayout 1.x api.RefreshFooter: a view shown below the content while
// loading more; it can show that there is no more data.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Shows or clears the "no more data" look; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
