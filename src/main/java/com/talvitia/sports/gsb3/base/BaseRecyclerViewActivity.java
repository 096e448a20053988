/*
 * Base activity for a titled screen that holds a single list in a fixed layout. initView binds the
 * title bar, list, placeholder and refresh layout, turns pull-to-refresh on and load-more off, and
 * installs the subclass's layout manager and adapter. initData shows the loading page and calls
 * refreshData. Refresh and load-more events forward to the abstract refreshData and loadMoreData,
 * and onDataLoadComplete stops both indicators. setListener needs initView to have run first,
 * because it uses the title bar, placeholder and adapter.
 */
package com.talvitia.sports.gsb3.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.gsb3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRecyclerViewActivity extends BaseRefreshESportsActivity {

    protected RecyclerView recyclerView;
    protected BaseQuickAdapter adapter;
    protected PlaceholderView placeholderView;
    protected CommonTitleBar titleView;
    protected SmartRefreshLayout smartRefreshLayout;
    protected LinearLayout llRoot;
    /**
     * The page index reported by getCurrentPage starts at 1, and resetCurrentPage sets it back to
     * 1.
     */
    private int mainCurrentPage = 1;


    @Override
    protected void initData() {
        showPageLoading();
        refreshData();
    }

    @Override
    protected void initView() {
        titleView = (CommonTitleBar) findView(R.id.zcq);
        titleView.setCenterTitle(getCenterTitle());
        llRoot = (LinearLayout) findView(R.id.ch);
        recyclerView = (RecyclerView) findView(R.id.zcm);
        placeholderView = (PlaceholderView) findView(R.id.l9);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.lz);
        initRefreshLayout();
        // Load-more starts off; subclasses can call enableLoadMore(true) once a page of data is
        // shown.
        enableLoadMore(false);
        enableRefresh(true);
        recyclerView.setLayoutManager(getLayoutManager());
        // getAdapter is called once here and the result is stored, so setListener attaches its
        // click handlers to this same instance.
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ur;
    }


    @Override
    public void onBackPressed() {
        // finish runs before the default back handling.
        backAction();
        super.onBackPressed();
    }

    protected void onDataLoadComplete() {
        stopRefresh();
        stopLoadMore();
        hidePageLoading();
    }

    @Override
    protected void setListener() {
        titleView.setListener((v, action, extra) -> {
            // Action 2 from the title bar finishes the activity, and every other action is
            // ignored.
            if (action == 2) {
                backAction();
            }
        });

        placeholderView.setPageErrorRetryListener(v -> onPageErrorRetry());

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void backAction() {
        getBaseActivity().finish();
    }

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract String getCenterTitle();

    protected RecyclerView.LayoutManager getLayoutManager() {
        // Defaults to a vertical LinearLayoutManager; override it for other layouts.
        return new LinearLayoutManager(getBaseContext());
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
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

    @Override
    protected void resetCurrentPage() {
        mainCurrentPage = 1;
    }

    @Override
    protected int getCurrentPage() {
        return mainCurrentPage;
    }

}
