// Stand-in for SmartRefreshLayout 1.x listener.OnLoadMoreListener as the renamed callers use it:
// some override onLoadMore(RefreshLayout), others onLoadMore(RefreshEvent) (the renamed spelling
// of the same layout). Each caller overrides one of the two; the layout calls the first, which
// hands on to the second unless overridden.
package refreshlistener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import refresh.RefreshEvent;

public interface OnLoadMoreListener extends com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMore((RefreshEvent) refreshLayout);
    }

    default void onLoadMore(@NonNull RefreshEvent refreshLayout) {
    }
}
