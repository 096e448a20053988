/*
 * Shows the paged withdrawal record list with pull-to-refresh and load-more. The first load, a
 * retry from the error placeholder and a pull refresh all clear the adapter and ask
 * WdListPresenter to refresh, and paging asks it to load more. Results come back through the
 * presenter's refreshData and loadMoreData observers. These stop the spinners and then replace or
 * append rows, or switch the placeholder to its empty or error page. The observers registered in
 * bindEvent use the presenter from initVM and the adapter from initView.
 */
package com.talvitia.sports.user.ui.task;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.WdrawalListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class WdListFragment extends BaseRefreshFragment {
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private WdListAdapter adapter;

    private WdListPresenter mPresenter;

    public static WdListFragment newInstance() {
        return new WdListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z5z;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(WdListPresenter.class);

    }

    @Override
    protected void bindEvent() {
        // Retry goes through loadData, so the full-page loading state is shown again before the
        // new request.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // A refresh result replaces the rows wholesale. Load-more is turned on only if the new
        // list has at least one row; otherwise the empty page is shown.
        mPresenter.refreshData.observe(this, new Observer<Resource<List<WdrawalListBean.WdItemBean>>>() {
            @Override
            public void onChanged(Resource<List<WdrawalListBean.WdItemBean>> data) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();

                if (data == null)
                    return;
                if (data.isSuccess()) {
                    adapter.setNewData(data.getData());
                    boolean isEnable = adapter.getData() != null && adapter.getData().size() > 0;
                    getSmartRefreshLayout().setEnableLoadMore(isEnable);
                    if (!isEnable)
                        showPageEmpty("暂无数据");
                } else {
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    // Any failure empties the list and disables paging. Integer.MIN_VALUE gets the
                    // empty page, and every other code gets the error page, both with the result's
                    // message.
                    if (data.getCode() == Integer.MIN_VALUE) // 列表数据为空
                        showPageEmpty(data.getMsg());
                    else
                        showPageError(data.getMsg());
                }


            }
        });
        // Load-more results are appended to the existing list and the list is redrawn in full. A
        // failure with code Integer.MAX_VALUE marks the end of paging; other failures only stop
        // the spinners.
        mPresenter.loadMoreData.observe(this, new Observer<Resource<List<WdrawalListBean.WdItemBean>>>() {
            @Override
            public void onChanged(Resource<List<WdrawalListBean.WdItemBean>> data) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();

                if (data == null)
                    return;
                if (data.isSuccess()) {
                    if (adapter.getData() == null)
                        adapter.setNewData(data.getData());
                    else {
                        adapter.getData().addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }

                } else if (data.getCode() == Integer.MAX_VALUE) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });


    }

    @Override
    protected void initView() {
        placeholderView = findViewById(R.id.sxh);

        refreshLayout = findView(R.id.sx5);
        initRefreshView();
        enableRefresh(true);
        // Load-more starts off. It is turned on by a pull refresh or by a refresh result with at
        // least one row.
        enableLoadMore(false);
        RecyclerView recyclerView = findView(R.id.sxd);
        adapter = new WdListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * Clears the rows in place and notifies the adapter. The next refresh result redraws the
     * list through setNewData.
     */
    private void clearAdapterData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Used by initData and the retry button. Unlike a pull refresh, it also shows the full-page
     * loading state first.
     */
    private void loadData() {
        showPageLoading();
        clearAdapterData();
        mPresenter.refresh();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onRefreshData() {
        clearAdapterData();
        mPresenter.refresh();
        // Load-more is enabled as soon as the request is sent. The refreshData observer turns it
        // off again if the new list is empty or the request fails.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }
}
