/*
 * Shows the live-room results of a live search as a two-column grid and opens the room that is
 * tapped. The search text goes from the arguments bundle through initVM to the view model.
 * bindEvent swaps the adapter list whenever the view model publishes a result, and refreshSearch
 * reruns the search with new text. initVM must run before bindEvent or refreshSearch, since both
 * use mPresenter.
 */
package com.talvitia.sports.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchLive;
import com.talvitia.sports.common.base.BaseRcvFragment;
import com.talvitia.sports.common.utils.LayoutManagerFactory;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.search.vm.LiveSearchResultLiveVM;
import com.talvitia.sports.main.ui.adapter.LiveSearchResultLiveAdapter;

import java.util.ArrayList;
import java.util.List;

import app.context.AppHolder;

import resource.Resource;

import navigation.LiveNavigator;

public class LiveSearchResultLiveFragment extends BaseRcvFragment {
    private LiveSearchResultLiveVM mPresenter;
    private LiveSearchResultLiveAdapter adapter = new LiveSearchResultLiveAdapter(new ArrayList<>());

    public static LiveSearchResultLiveFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultLiveFragment fragment = new LiveSearchResultLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // A successful non-empty list replaces the rows. An empty list, or a failure while the
        // network is up, clears them and shows the empty page. A failure with no network clears
        // them and shows the error page with the resource message.
        mPresenter.refreshData.observe(this, resource -> {
            onDataLoadComplete();
            if (resource == null) {
                return;
            }

            if (resource.isSuccess()) {
                List<LiveSearchLive> data = resource.getData();
                if (data != null && data.size() > 0) {
                    adapter.setNewData(data);
                } else {
                    adapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关主播");
                }
            } else {
                if (NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
                    adapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关主播");
                } else {
                    adapter.setNewData(new ArrayList<>());
                    showPageError(resource.getMessage());
                }

            }
        });
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveSearchResultLiveVM.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPresenter.setSearch(arguments.getString("search"));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Padding is dp_5 left and right, dp_10 on top and none at the bottom, so the grid cells
        // sit inset from the list edges.
        recyclerView.setPadding((int) getResources().getDimension(R.dimen.dp_5), (int) getResources().getDimension(R.dimen.dp_10), (int) getResources().getDimension(R.dimen.dp_5), 0);
        // Two cells per row.
        recyclerView.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(getContext(), 2));

        placeholderView.setEmptyImage(R.drawable.zjd);
        // Refresh and paging are off, so new results arrive through refreshSearch.
        enableRefresh(false);
        enableLoadMore(false);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        LiveSearchResultLiveAdapter mAdapter = (LiveSearchResultLiveAdapter) adapter;
        List<LiveSearchLive> datas = mAdapter.getData();
        if (datas != null && i < datas.size()) {
            LiveSearchLive data = datas.get(i);
            if (data != null) {
                LiveNavigator.openLive(getActivity(), new LiveParams(data.getAnchorId(), "聊天"));
            }
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Sets the new text on the view model and reloads at once.
     */
    public void refreshSearch(String search) {
        mPresenter.setSearch(search);
        mPresenter.refresh();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }
}
