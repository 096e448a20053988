/*
 * Runs a paged list inside an activity with a SmartRefreshLayout. initRefreshLayout sends
 * pull-down and pull-up gestures to the onRefreshData and onLoadMoreData hooks. Subclasses ask
 * getRefreshPage or getLoadMorePage for the page to request, then pass the response to
 * processPageSuccess or processPageFailed. Two counters link these calls: mainCurrentPage holds
 * the last page that loaded, and requestedPage holds the page last handed out, which decides
 * whether a failure replaces the list with an error page.
 */
package com.talvitia.sports.gsb3.base;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.talvitia.sports.baselib.data.PageResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class BaseRefreshESportsActivity extends BaseESportsActivity {
    /**
     * 刷新列表时使用到
     */
    private int mainCurrentPage = 1;

    /**
     * Page number most recently handed out for a request.
     */
    private int requestedPage = 1;

    /**
     * 是否允许加载更多
     */
    protected void enableLoadMore(boolean enable) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableLoadMore(enable);
        }
    }

    /**
     * 是否允许下拉刷新
     */
    protected void enableRefresh(boolean enable) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableRefresh(enable);
        }
    }


    protected RefreshFooter getRefreshFooter() {
        return null;
    }


    protected RefreshHeader getRefreshHeader() {
        return null;
    }

    /**
     * The refresh-layout helpers skip their work when this returns null, so a subclass without a
     * refresh layout still runs the list logic.
     */
    protected abstract SmartRefreshLayout getRefreshLayout();

    /**
     * 初始化SmartRefreshLayout
     */
    protected void initRefreshLayout() {
        // Must run after the layout exists, or neither gesture reaches the hooks; a null header or
        // footer keeps the layout's own.
        SmartRefreshLayout smartRefreshLayout = getRefreshLayout();
        if (smartRefreshLayout == null) {
            return;
        }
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


    /**
     * 加载列表数据失败时调用
     */
    protected <T> void processPageFailed(String message, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        stopRefresh();
        stopLoadMore();
        hidePageLoading();
        hideDialogLoading();
        // Only a failed first page shows the error page and empties the adapter; after a failed
        // load-more requestedPage is above 1, so the items already shown stay.
        if (requestedPage == 1) {
            showPageError(message);
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Unlike the adapter overload, it stops no animations, hides no loading views and adds no
     * items: on page 1 it only clears the caller's list, and the caller must add the page's items.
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
            // The counter grows by one per later page instead of taking pageNum: after a refresh
            // it is 1, getLoadMorePage asks for 2, and a page-2 success raises it to 2.
            mainCurrentPage += 1;
        }

        // Load-more stays on only while pageNum is below totalPage: page 2 of 3 keeps it on, page
        // 3 of 3 turns it off.
        enableLoadMore(!(page.getPageNum() >= page.getTotalPage()));
    }

    /**
     * 加载更多成功/失败时调用
     */
    protected void stopLoadMore() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishLoadMore();
        }
    }

    /**
     * 下拉刷新成功/失败时调用
     */
    protected void stopRefresh() {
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

        // A null page or adapter shows the empty page after the animations have stopped and leaves
        // both counters unchanged.
        if (page == null || adapter == null) {
            showPageEmpty();
            return;
        }

        if (page.getPageNum() == 1) {
            adapter.getData().clear();
        } else {
            mainCurrentPage += 1;
        }

        if (page.getList() != null) {
            adapter.addData(page.getList());
        }

        // The check runs on the adapter's whole data after appending, so an empty later page does
        // not show the empty page while earlier items remain.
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
        // Only records the request; mainCurrentPage moves when processPageSuccess sees the page
        // arrive, so a failed load-more asks for the same page next time.
        requestedPage = mainCurrentPage + 1;
        return requestedPage;
    }

    @Deprecated
    protected void resetCurrentPage() {
        mainCurrentPage = 1;
        requestedPage = 1;
    }

    /**
     * 下拉刷新时调用
     */
    protected void onRefreshData() {

    }

    /**
     * 加载更多时调用
     */
    protected void onLoadMoreData() {

    }

}
