/*
 * Base fragment for screens backed by a SmartRefreshLayout, following the same pattern as the
 * activity base. A subclass overrides getSmartRefreshLayout and calls initRefreshView. That call
 * installs a CommonRefreshHeader and a CustomClassicsFooter, switches load-more off by default and
 * routes gestures to the onRefreshData and onLoadMoreData hooks. The public helpers all null-check
 * the layout, so they do nothing until it is provided.
 */
package com.talvitia.sports.common.base;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.base.recycler.header.CommonRefreshHeader;
import com.talvitia.sports.common.smartrefresh.CustomClassicsFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 支持刷新加载的Fragment基类
 */
public abstract class BaseRefreshFragment extends BaseFragment {

    /**
     * Returns null here, which keeps every helper inert. Overrides should return the same instance
     * each time, because configuration is spread over several calls.
     */
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * 自动刷新
     */
    public void autoLoadData() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().autoRefresh();
        }
    }

    /**
     * 关闭/开启 基于列表底部加载
     */
    public void enableAutoLoadMore(boolean enableAutoLoadMore) {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setEnableAutoLoadMore(enableAutoLoadMore);
        }
    }

    /**
     * 关闭/开启 上拉加载
     */
    public void enableLoadMore(boolean enableLoadMore) {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setEnableLoadMore(enableLoadMore);
        }
    }

    /**
     * 关闭/开启 下拉刷新
     */
    public void enableRefresh(boolean enableRefresh) {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setEnableRefresh(enableRefresh);
        }
    }


    /**
     * 刷新头部
     */
    protected RefreshHeader getRefreshHeader() {
        // Unlike the activity base, this header is not null-checked before it is installed, so an
        // override must return a real header.
        return new CommonRefreshHeader(getContext());
    }

    /**
     * 刷新数据
     */
    protected void onRefreshData() {

    }

    /**
     * 刷新加载更多
     */
    protected void onLoadMoreData() {

    }


    /**
     * 刷新尾部
     */
    protected RefreshFooter getRefreshFooter() {
        // The footer uses the host activity as its context. setFooterNoMoreDataMsg depends on the
        // footer staying this type.
        return new CustomClassicsFooter(getActivity());
    }

    /**
     * 初始化配置
     */
    protected void initRefreshView() {
        // Installs the header and footer unconditionally, then turns load-more off and auto
        // load-more on. Load-more therefore stays disabled until a subclass calls
        // enableLoadMore(true); from then on, the already-set auto flag lets the layout load when
        // the list reaches its bottom.
        if (getSmartRefreshLayout() != null) {
            //设置刷新头部
            getSmartRefreshLayout().setRefreshHeader(getRefreshHeader());

            //设置刷新尾部
            getSmartRefreshLayout().setRefreshFooter(getRefreshFooter());

            //默认关闭上拉加载功能
            enableLoadMore(false);
            enableAutoLoadMore(true);

            //设置刷新事件
            getSmartRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    onRefreshData();
                }
            });
            //加载更多事件
            getSmartRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    onLoadMoreData();
                }
            });
        }
    }

    /**
     * 设置底部页面无数据提示
     */
    public void setFooterNoMoreDataMsg(String message) {
        // A missing layout, a null message, a missing footer or a footer that is not a
        // CustomClassicsFooter each end the call without changing anything.
        if (null == getSmartRefreshLayout()) {
            return;
        }
        if (null == message) {
            return;
        }
        RefreshFooter refreshFooter = getSmartRefreshLayout().getRefreshFooter();
        if (null == refreshFooter) {
            return;
        }
        if (refreshFooter instanceof CustomClassicsFooter) {
            ((CustomClassicsFooter) refreshFooter).setTextNothing(message);
        }
    }

    /**
     * 结束加载
     */
    public void stopLoadMore() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().finishLoadMore();
        }
    }

    /**
     * 结束刷新
     */
    public void stopRefresh() {
        if (getSmartRefreshLayout() != null) {
            // There is no boolean overload here, unlike the activity base, so a refresh can only
            // be finished without reporting success or failure.
            getSmartRefreshLayout().finishRefresh();
        }
    }
}
