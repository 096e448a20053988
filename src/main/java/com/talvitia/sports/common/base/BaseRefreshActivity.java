/*
 * Base activity for pages backed by a SmartRefreshLayout. A subclass overrides
 * getSmartRefreshLayout, then calls initRefreshView to install the header and footer and to
 * connect the pull-to-refresh and load-more gestures to the onRefreshData and onLoadMoreData
 * hooks. The public helpers start, enable or finish refreshing on that same layout. Each helper
 * first checks for a layout, so all of them do nothing while getSmartRefreshLayout returns null.
 */
package com.talvitia.sports.common.base;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.smartrefresh.CustomClassicsFooter;
import com.talvitia.sports.common.smartrefresh.CustomClassicsHeader;
import com.talvitia.sports.common.utils.RelativeDateFormat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 支持刷新加载的Activity基类
 */
public abstract class BaseRefreshActivity extends SystemBarActivity {


    /**
     * Returns null here, so every helper stays a no-op until a subclass overrides it. The override
     * should return the same instance on each call, because initRefreshView sets the header,
     * footer and both listeners through separate calls.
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
     * 自动加载更多
     */
    public void autoLoadMore() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().autoLoadMore();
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
        // The default header hides the last-update time and formats its time text as a relative
        // date. An override may return null to keep whatever header the layout already has.
        return new CustomClassicsHeader(getContext()).setEnableLastTime(false).setTimeFormat(new RelativeDateFormat("更新于 %s"));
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
        // The footer is built with the activity itself as context. setFooterNoMoreDataMsg only
        // changes text while the installed footer is this CustomClassicsFooter type.
        return new CustomClassicsFooter(this);
    }

    /**
     * 初始化配置
     */
    protected void initRefreshView() {
        // Call this once the layout exists. A null header or footer from the overrides leaves that
        // slot unchanged, but both listeners are replaced every time, routing gestures to
        // onRefreshData and onLoadMoreData.
        if (getSmartRefreshLayout() != null) {
            //设置刷新头部
            RefreshHeader refreshHeader = getRefreshHeader();
            if (refreshHeader != null) {
                getSmartRefreshLayout().setRefreshHeader(refreshHeader);
            }

            //设置刷新尾部
            RefreshFooter refreshFooter = getRefreshFooter();
            if (refreshFooter != null) {
                getSmartRefreshLayout().setRefreshFooter(refreshFooter);
            }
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
        // Each guard returns silently: a missing layout, a null message, a missing footer or a
        // footer of another type all leave the text as it was.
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
            getSmartRefreshLayout().finishRefresh();
        }
    }

    /**
     * 结束刷新
     */
    public void stopRefresh(boolean success) {
        if (getSmartRefreshLayout() != null) {
            // The success flag is passed straight to the layout, so a caller can report whether
            // the refresh worked; stopRefresh() gives no flag.
            getSmartRefreshLayout().finishRefresh(success);
        }
    }

}
