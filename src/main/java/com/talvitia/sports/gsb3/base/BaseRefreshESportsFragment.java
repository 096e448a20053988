/*
 * Runs a paged list inside a fragment. initRefreshLayout sends SmartRefreshLayout gestures to the
 * onRefreshData and onLoadMoreData hooks, subclasses take the page number from getRefreshPage or
 * getLoadMorePage, and results go to processPageSuccess or processPageFailed. mainCurrentPage is
 * the last page that loaded and subclasses may read or change it directly; requestedPage is the
 * page last handed out. The layout toggles, stop calls, footer getter and hooks override members
 * of BaseESportsFragment and act on the refresh layout.
 */
package com.talvitia.sports.gsb3.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.talvitia.sports.baselib.data.PageResponse;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class BaseRefreshESportsFragment extends BaseESportsFragment {
    /**
     * 刷新列表时使用到
     */
    protected int mainCurrentPage = 1;

    /**
     * The page last handed out by getRefreshPage or getLoadMorePage.
     */
    private int requestedPage = 1;

    /**
     * Builds a new decoration on each call, passing 12dp converted to pixels as the second
     * constructor argument and drawing the first and last dividers and the last item.
     */
    public RecyclerView.ItemDecoration getItemDivider() {
        return new DividerItemDecoration(0, DisplayUtils.dipToPx(12f), 0, 0, 0)
                .setDrawFirstDivider(true)
                .setDrawLatDivider(true)
                .setDrawLastItem(true);
    }

    @Override
    public void enableLoadMore(boolean enable) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableLoadMore(enable);
        }
    }

    @Override
    public void enableRefresh(boolean enable) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableRefresh(enable);
        }
    }


    @Override
    protected RefreshFooter getRefreshFooter() {
        return null;
    }

    protected abstract SmartRefreshLayout getRefreshLayout();

    protected void initRefreshLayout() {
        SmartRefreshLayout smartRefreshLayout = getRefreshLayout();
        if (smartRefreshLayout == null) {
            return;
        }
        // The header comes from the inherited getRefreshHeader; a null header or footer leaves the
        // layout's own in place.
        RefreshHeader refreshHeader = getRefreshHeader();
        if (refreshHeader != null) {
            smartRefreshLayout.setRefreshHeader(refreshHeader);
        }
        RefreshFooter refreshFooter = getRefreshFooter();
        if (refreshFooter != null) {
            smartRefreshLayout.setRefreshFooter(refreshFooter);
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadMoreData();
            }
        });
    }

    @Override
    protected void onRefreshData() {
    }

    @Override
    protected void onLoadMoreData() {
    }

    protected <T> void processPageFailed(String message, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        stopRefresh();
        stopLoadMore();
        hidePageLoading();
        hideDialogLoading();
        // Both counters must be 1 for the error page. After getRefreshPage resets them, a failure
        // shows the error and empties the adapter. A failed load-more, with requestedPage at 2 for
        // example, keeps the items already shown.
        if (getCurrentPage() != 1 || requestedPage != 1) {
            return;
        }
        showPageError(message);
        if (adapter == null) {
            return;
        }
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops no animations, hides no loading views and adds no items; on page 1 it only clears the
     * caller's list, so the caller must fill it.
     */
    @Deprecated
    protected <T> void processPageSuccess(PageResponse<T> page, List<T> data) {
        if (page == null) {
            showPageEmpty();
            return;
        }

        if (page.getPageNum() == 1) {
            data.clear();
            //如果返回的数据为空，则通知UI显示空布局
            if (page.getList() == null || page.getList().isEmpty()) {
                showPageEmpty();
            }
        } else {
            mainCurrentPage += 1;
        }

        enableLoadMore(!(page.getPageNum() >= page.getTotalPage()));
    }

    @Override
    public void stopLoadMore() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishLoadMore();
        }
    }

    @Override
    public void stopRefresh() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }
    }

    /**
     * 加载列表成功时调用
     */
    protected <T> void processPageSuccess(PageResponse<T> page, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        //隐藏下拉刷新的动画
        stopRefresh();

        //隐藏上拉加载更多的动画
        stopLoadMore();

        //隐藏列表的加载动画
        hidePageLoading();
        hideDialogLoading();

        if (page == null || adapter == null) {
            showPageEmpty();
            return;
        }

        if (page.getPageNum() == 1) {
            adapter.getData().clear();
        } else {
            // Adds one per later page rather than copying pageNum: refresh leaves 1,
            // getLoadMorePage requests 2, and a page-2 success sets it to 2.
            mainCurrentPage += 1;
        }

        if (page.getList() != null) {
            adapter.addData(page.getList());
        }

        // Checks the adapter's full data after the append, so an empty page 3 keeps pages 1 and 2
        // on screen instead of the empty page.
        if (adapter.getData().isEmpty()) {
            showPageEmpty();
        }

        //是否允许加载更多
        enableLoadMore(!(page.getPageNum() >= page.getTotalPage()));
    }

    /**
     * 刷新列表时调用
     */
    protected int getRefreshPage() {
        // Resetting requestedPage too lets processPageFailed treat a failed refresh as a
        // first-page failure.
        mainCurrentPage = 1;
        requestedPage = 1;
        return 1;
    }

    /**
     * 当前页码
     */
    protected int getCurrentPage() {
        return mainCurrentPage;
    }

    /**
     * 加载下一页列表时调用
     */
    protected int getLoadMorePage() {
        // mainCurrentPage is left as is until a success arrives, so a failed request for page 3
        // leads to page 3 being asked for again.
        requestedPage = mainCurrentPage + 1;
        return requestedPage;
    }
}
