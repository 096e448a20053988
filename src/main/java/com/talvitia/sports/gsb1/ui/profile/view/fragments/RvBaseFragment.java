package com.talvitia.sports.gsb1.ui.profile.view.fragments;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;

/**
 * A refreshable list page of the profile screens: the subclass gives the adapter and loads its
 * data in loadData, on the first show, on pull-to-refresh and on the error page's retry.
 */
public abstract class RvBaseFragment extends BaseRefreshFragment {

    protected RecyclerView recyclerView;
    protected LinearLayout llRoot;
    protected PlaceholderView placeholderView;
    protected SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void initView() {
        llRoot = findView(R.id.ch);
        recyclerView = findView(R.id.p5);
        placeholderView = findView(R.id.l9);
        smartRefreshLayout = findView(R.id.lz);

        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);

        recyclerView.setAdapter(getAdapter());
        placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            loadData();
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        loadData();
    }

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

    @Override
    protected void onRefreshData() {
        loadData();
    }

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract void loadData();
}
