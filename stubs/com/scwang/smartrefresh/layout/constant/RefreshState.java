// Stand-in for SmartRefreshLayout 1.x constant.RefreshState: the states the stand-in's
// SmartRefreshLayout moves through and reports to its header and footer.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish;

    public boolean isDragging() {
        return this == PullDownToRefresh || this == PullUpToLoad
                || this == ReleaseToRefresh || this == ReleaseToLoad;
    }
}
