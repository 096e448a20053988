/*
 * Shows an anchor's VIP-seat list in a paged RecyclerView, for the anchor id passed through
 * newInstance. initVM hands the id to the view model, and the base class's refresh and load-more
 * callbacks call its refresh and loadMore. Results come back on two LiveData streams: refreshData
 * replaces the rows and loadMoreData appends to them.
 */
package com.talvitia.sports.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.common.base.BaseRcvFragment;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.main.ui.adapter.AnchorVipSeatAdapter;
import com.talvitia.sports.main.vm.AnchorVipSeatVM;

import java.util.ArrayList;
import java.util.List;

import app.context.AppHolder;

public class AnchorVipSeatFragment extends BaseRcvFragment {

    private AnchorVipSeatVM mPresenter;
    private String          anchorId;
    private AnchorVipSeatAdapter adapter = new AnchorVipSeatAdapter(new ArrayList<>());

    public static AnchorVipSeatFragment newInstance(String anchorId) {
        AnchorVipSeatFragment fragment = new AnchorVipSeatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorVipSeatVM.class);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing key gives "". With no bundle at all, anchorId stays null and is still
            // passed to the view model.
            anchorId = bundle.getString("anchorId", "");
        }
        mPresenter.setAnchorId(anchorId);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        // Success with rows replaces the list and enables paging. An empty success only disables
        // paging and keeps the old rows. A failure with code Integer.MIN_VALUE, or any failure
        // while connected, clears the rows and shows a blank empty page. A failure without a
        // network shows the error page and keeps the rows.
        mPresenter.refreshData.observe(this, listResource -> {
            onDataLoadComplete();
            if (listResource == null) {
                return;
            }
            if (listResource.isSuccess()) {
                List list = listResource.getData();
                if (list != null && list.size() > 0) {
                    adapter.setNewData(list);
                    enableLoadMore(true);
                } else {
                    enableLoadMore(false);
                }
            } else {
                if (listResource.getCode() == Integer.MIN_VALUE) {
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    showPageEmpty("");
                } else if (NetworkUtils.isNetworkConnected(AppHolder.getContext())) {
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    showPageEmpty("");
                } else {
                    showPageError(listResource.getMessage());
                }
            }

        });
        // Appends in place: a null adapter list is replaced outright. Otherwise the new rows are
        // added to the adapter's own list, so 20 rows plus 10 gives 30. A failure with code
        // Integer.MAX_VALUE marks the end of paging, while other failures only stop the loading
        // spinner.
        mPresenter.loadMoreData.observe(this, listResource -> {
            onDataLoadComplete();
            if (listResource == null) {
                return;
            }
            if (listResource.isSuccess()) {
                List list = listResource.getData();
                if (list != null && list.size() > 0) {
                    List data = this.adapter.getData();
                    if (data == null) {
                        this.adapter.replaceData(list);
                    } else {
                        this.adapter.getData().addAll(list);
                        this.adapter.notifyDataSetChanged();
                    }
                }
            } else if (listResource.getCode() == Integer.MAX_VALUE) {
                this.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
            }

        });
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }
}
