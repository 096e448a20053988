// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener as the renamed callers use it:
// some override onRefresh(RefreshLayout), others onRefresh(RefreshEvent) (the renamed spelling of
// the same layout). Each caller overrides one of the two; the layout calls the first, which hands
// on to the second unless overridden.
package refreshlistener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import refresh.RefreshEvent;

public interface OnRefreshListener extends com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh((RefreshEvent) refreshLayout);
    }

    default void onRefresh(@NonNull RefreshEvent refreshLayout) {
    }
}
