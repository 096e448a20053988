/*
 * Shows a refreshable list of TheHornItem entries from HornVM. initData and pull-to-refresh call
 * refresh, whose results arrive on refreshData and replace the adapter's contents. Load-more calls
 * loadMore, whose results arrive on loadMoreData and are appended. Load more starts disabled and
 * is switched on only after a refresh returns a non-empty list. A failed refresh clears the list
 * and shows either an empty page or a network error page.
 */
package com.talvitia.sports.main.ui.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.data.live.data.itemdata.TheHornItem;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.adapter.TheHornAdapter;
import com.talvitia.sports.main.vm.HornVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

@Route(path = "/LIVE/ComActivity")
public class ComActivity extends BaseRefreshActivity {

    private HornVM mPresenter;

    private CommonTitleBar hornTitleBar;

    private SmartRefreshLayout refreshLayout;

    private PlaceholderView placeholder;
    private RecyclerView rvHorn;
    private TheHornAdapter hornAdapter;

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return hornTitleBar;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.r4;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void bindEvent() {
        // Retrying from the error page goes back through initData, so the loading page is shown
        // again before refreshing.
        placeholder.setPageErrorRetryListener(v -> initData());

        hornTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int actionType, String value) {
                // Only title bar action type 2 is handled, and it closes the screen.
                if (actionType == 2) {
                    finish();
                }
            }
        });

        mPresenter.refreshData.observe(this, new Observer<Resource<List<TheHornItem>>>() {
            @Override
            public void onChanged(Resource<List<TheHornItem>> resource) {
                // Both finish calls run whichever gesture started the request, so the refresh and
                // load-more indicators stop on any reply.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                // A fresh page clears any earlier no-more-data state, so load more can run again.
                getSmartRefreshLayout().resetNoMoreData();

                if (resource == null) return;
                if (resource.isSuccess()) {
                    List<TheHornItem> list = hornAdapter.getData();
                    // The adapter's own list is cleared and refilled in place, so the adapter
                    // keeps the same list object and the notify after the refill shows the new
                    // page.
                    if (list != null) {
                        hornAdapter.getData().clear();
                        hornAdapter.notifyDataSetChanged();
                    } else {
                        list = new ArrayList<>();
                    }

                    list.addAll(resource.getData());
                    if (!list.isEmpty()) {
                        hornAdapter.notifyDataSetChanged();
                    } else {
                        showPageEmpty("暂无数据");
                    }
                    // Example: a refresh with zero items shows the empty page and keeps load more
                    // off; with three items the list is shown and load more is switched on.
                    getSmartRefreshLayout().setEnableLoadMore(!list.isEmpty());
                } else {
                    hornAdapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);

                    // An error code of Integer.MIN_VALUE is shown as an empty page rather than as
                    // a network error.
                    if (resource.getCode() == Integer.MIN_VALUE) {
                        showPageEmpty("暂无数据");
                    } else {
                        showPageError("网络出小差，连接失败～");
                    }
                }
            }
        });

        mPresenter.loadMoreData.observe(this, new Observer<Resource<List<TheHornItem>>>() {
            @Override
            public void onChanged(Resource<List<TheHornItem>> resource) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();

                if (resource == null) return;
                if (resource.isSuccess()) {
                    // Appending needs an existing list; when the adapter has none, the page
                    // becomes its whole data.
                    if (hornAdapter.getData() == null) {
                        hornAdapter.setNewData(resource.getData());
                    } else {
                        hornAdapter.getData().addAll(resource.getData());
                        hornAdapter.notifyDataSetChanged();
                    }
                } else {
                    // MAX_VALUE marks that there is nothing more to load
                    if (resource.getCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        hornTitleBar = findViewById(R.id.zj2);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.zjj);

        placeholder = (PlaceholderView) findViewById(R.id.l9);

        rvHorn = (RecyclerView) findViewById(R.id.zjl);
        rvHorn.setLayoutManager(new LinearLayoutManager(getContext()));
        hornAdapter = new TheHornAdapter(new ArrayList<>());
        rvHorn.setAdapter(hornAdapter);

        initRefreshView();
        enableRefresh(true);
        // Load more stays off until the refresh observer enables it for a non-empty result.
        enableLoadMore(false);

        setFooterNoMoreDataMsg("暂无更多内容");
    }

    @Override
    protected void initVM() {
        super.initVM();

        mPresenter = getViewModel(HornVM.class);
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.refresh();
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void onRefreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }
}
