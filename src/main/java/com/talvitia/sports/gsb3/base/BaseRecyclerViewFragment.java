/*
 * Fragment version of the single-list base, with no title bar and no page counter. initView binds
 * the list, placeholder and refresh layout, turns pull-to-refresh on and load-more off, and
 * installs the subclass's adapter. initData shows the loading page and then calls refreshData.
 * Refresh and load-more events forward to the abstract refreshData and loadMoreData, and
 * onDataLoadComplete stops both indicators and hides the loading page.
 */
package com.talvitia.sports.gsb3.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRecyclerViewFragment extends BaseRefreshESportsFragment {

    protected RecyclerView recyclerView;
    protected BaseQuickAdapter adapter;
    protected PlaceholderView placeholderView;
    protected SmartRefreshLayout smartRefreshLayout;
    protected LinearLayout llRoot;


    @Override
    protected void initData() {
        showPageLoading();
        refreshData();
    }

    @Override
    protected void initView() {
        llRoot = (LinearLayout) findView(R.id.ch);
        recyclerView = (RecyclerView) findView(R.id.zcm);
        placeholderView = (PlaceholderView) findView(R.id.l9);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.lz);
        initRefreshLayout();
        // Load-more is disabled until a subclass turns it on.
        enableLoadMore(false);
        enableRefresh(true);
        recyclerView.setLayoutManager(getLayoutManager());
        // The adapter is fetched once and kept, so the click handlers in setListener go to the
        // same instance that the list displays.
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.uu;
    }

    protected void onDataLoadComplete() {
        stopRefresh();
        stopLoadMore();
        hidePageLoading();
    }

    @Override
    protected void setListener() {

        // Retry is delegated to the subclass. The item and child clicks need the adapter set in
        // initView, so initView must run before this.
        placeholderView.setPageErrorRetryListener(v -> onPageErrorRetry());

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    protected abstract BaseQuickAdapter getAdapter();

    protected RecyclerView.LayoutManager getLayoutManager() {
        // Uses the fragment's context; override this method for a grid or another layout.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    protected abstract void loadMoreData();

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    protected void onLoadMoreData() {
        loadMoreData();
    }

    protected abstract void onPageErrorRetry();

    @Override
    protected void onRefreshData() {
        refreshData();
    }

    protected abstract void refreshData();
}
