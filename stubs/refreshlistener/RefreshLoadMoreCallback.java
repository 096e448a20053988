// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshLoadMoreListener as the renamed caller
// spells it: both callbacks take the layout as RefreshEvent.
package refreshlistener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import refresh.RefreshEvent;

public interface RefreshLoadMoreCallback extends OnRefreshLoadMoreListener {

    void onRefresh(@NonNull RefreshEvent refreshLayout);

    void onLoadMore(@NonNull RefreshEvent refreshLayout);

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh((RefreshEvent) refreshLayout);
    }

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMore((RefreshEvent) refreshLayout);
    }
}
