package com.talvitia.sports.gsb1.ui.profile.view.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.common.base.BaseRcvFragment;

/**
 * A refreshable list page of the profile screens: the subclass gives the adapter and loads its
 * data in loadData, on the first show, on pull-to-refresh and on the error page's retry. The
 * pages have no load-more and no item clicks.
 */
public abstract class RvBaseFragment extends BaseRcvFragment {

    @Override
    protected void initView() {
        super.initView();
        // The subclasses' bindEvent replaces BaseRcvFragment's, so the retry is hooked up here.
        placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            loadData();
        });
    }

    @Override
    protected void refreshData() {
        loadData();
    }

    @Override
    protected void loadMoreData() {
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected abstract void loadData();
}
