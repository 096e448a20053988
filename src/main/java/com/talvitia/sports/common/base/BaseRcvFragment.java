/*
 * List screen built on BaseRefreshFragment. initView finds the recycler, placeholder and refresh
 * views in a fixed layout, turns on pull-to-refresh with load-more off, and attaches the adapter
 * from getAdapter. initData and the placeholder's retry both show the loading state and call
 * refreshData, while the refresh and load-more callbacks route to refreshData and loadMoreData.
 * Subclasses call onDataLoadComplete when a request ends.
 */
package com.talvitia.sports.common.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRcvFragment extends BaseRefreshFragment {

    protected RecyclerView recyclerView;
    protected BaseQuickAdapter adapter;
    protected LinearLayout llRoot;
    protected PlaceholderView placeholderView;
    protected SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void bindEvent() {
        // bindEvent runs after initView in initViewData, so placeholderView and adapter are
        // already set here.
        placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            refreshData();
        });
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void initData() {
        showPageLoading();
        refreshData();
    }

    @Override
    protected void initView() {
        llRoot = findView(R.id.ch);
        recyclerView = findView(R.id.p5);
        placeholderView = findView(R.id.l9);
        smartRefreshLayout = findView(R.id.lz);

        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);

        // getAdapter is called once per view build and must return non-null, since setAdapter and
        // bindEvent use the result directly.
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
    }

    protected abstract BaseQuickAdapter getAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.ez;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    protected abstract void loadMoreData();

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * Clears the loading placeholder and ends both the refresh and load-more states, whichever one
     * was running.
     */
    protected void onDataLoadComplete() {
        hidePageLoading();
        stopLoadMore();
        stopRefresh();
    }

    @Override
    protected void onLoadMoreData() {
        loadMoreData();
    }

    @Override
    protected void onRefreshData() {
        refreshData();
    }

    @Override
    protected void processClick(View v) {
    }

    protected abstract void refreshData();
}
