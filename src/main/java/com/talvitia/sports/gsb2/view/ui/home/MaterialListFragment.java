/*
 * Shows a filtered list of materials whose filter comes from a parent MaterialHomeFragment.
 * Loading is driven by events instead of pull-to-refresh. refreshNewData copies the parent's
 * current SelectorFilter into MaterialListVM and refreshes, and it runs on first load, on a
 * start-refresh bus event with value 0, and on purchase or publish events. The start and end of
 * refreshes and load-mores are posted on LiveEventBus keys, and a scroll bus event moves the list
 * back to the top. handleRefresh is written out again so the adapter's type follows the response's
 * extra value and a failure shows an empty page instead of an error page.
 */
package com.talvitia.sports.gsb2.view.ui.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.MaterialParams;
import com.talvitia.sports.gsb2.model.entity.MaterialData;
import com.talvitia.sports.gsb2.model.entity.SelectorFilter;
import com.talvitia.sports.gsb2.model.vm.MaterialListVM;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class MaterialListFragment extends BaseMaterialListFragment {
    private MaterialListVM mPresenter;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Set the first time refreshNewData finds no filter, so the one-second retry is scheduled at
     * most once in the fragment's lifetime.
     */
    private boolean isReload;

    /**
     * Maps the response's extra value to an adapter type. The string "2" gives 1; any other
     * string, a non-string or null gives 0.
     */
    private int getType(Object userType) {
        if (userType != null && userType instanceof String) {
            if (("2").equals((String) userType))
                return 1;
            else
                return 0;
        } else {
            return 0;
        }
    }

    public static MaterialListFragment newInstance(MaterialParams params) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing unless the fragment sits inside a MaterialHomeFragment and initVM has run. With
     * a filter available, it applies the filter, refreshes and shows the dialog loader. Without
     * one, it tries again once after one second, giving the parent another chance to supply its
     * filter; later calls that find no filter do nothing.
     */
    private void refreshNewData() {
        Fragment parent = getParentFragment();
        if (parent != null
                && (parent instanceof MaterialHomeFragment)
                && params != null
                && mPresenter != null) {
            SelectorFilter selectFilter = ((MaterialHomeFragment) parent).getSelectFilter();
            if (selectFilter != null) {
                mPresenter.setFilter(selectFilter);
                mPresenter.refresh();
                //show loading
                showDialogLoading();
            } else {
                if (!isReload) {
                    //防止 首次不加载数据 做一个 delay 处理
                    isReload = true;
                    // The delayed retry is posted through recyclerView, so it is skipped if
                    // initView has not run yet.
                    if (recyclerView != null) {
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshNewData();
                            }
                        }, 1 * 1000);
                    }
                }
            }
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        placeholder.setPageErrorRetryListener(view -> initData());
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value 0 starts a reload; other values are ignored.
                if (integer == 0) {
                    refreshNewData();
                }
            }
        });

        LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Any value posted on this key scrolls back to the first item, whatever the value
                // is.
                try {
                    if (recyclerView != null)
                        recyclerView.scrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void handleLoadMore(Resource<List<MaterialData>> responseResource) {
        // The end event is posted before the base handler runs, even for a null or failed result.
        LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX", Integer.class).post(1);
        super.handleLoadMore(responseResource);
    }

    @Override
    protected void handleRefresh(Resource<List<MaterialData>> responseResource) {
        // Repeats the base handleRefresh but also hides the dialog loader that refreshNewData
        // shows.
        LiveEventBus.get("KEY_REFRESH_EVENT_END_XX", Integer.class).post(1);
        hidePageLoading();
        hideDialogLoading();
        getSmartRefreshLayout().finishLoadMore();
        getSmartRefreshLayout().finishRefresh();
        getSmartRefreshLayout().resetNoMoreData();
        if (responseResource == null || adapter == null) return;
        if (responseResource.isSuccess()) {
            // The type is set before the rows are rebuilt, so the redrawn rows use the new type.
            adapter.setType(getType((responseResource.getExtra())));
            List<MaterialData> newData = adapter.getData();
            if (newData != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                newData = new ArrayList<>();
            }
            newData.addAll(responseResource.getData());
            if (!newData.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                showPageEmpty(getEmptyMsg());
            }
            getSmartRefreshLayout().setEnableLoadMore(!newData.isEmpty());
        } else {
            adapter.setNewData(new ArrayList<>());
            getSmartRefreshLayout().setEnableLoadMore(false);
            if (responseResource.getCode() == Integer.MIN_VALUE) {
                showPageEmpty(getEmptyMsg());
            } else {
                // Unlike the base class, a failure with any other code shows an empty page with
                // its own message instead of an error page.
                showPageEmpty(getString(R.string.mp));
            }
        }
    }

    @Override
    public void initVM() {
        super.initVM();
        mPresenter = getViewModel(MaterialListVM.class);
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.lz);
        placeholder = (PlaceholderView) findView(R.id.l9);
        recyclerView = (RecyclerView) findView(R.id.p5);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);
        initRefreshView();
        // Pull-to-refresh stays off. Reloads come from events and the parent's filter, and
        // onRefreshData is empty.
        enableRefresh(false);
        enableLoadMore(false);
        setFooterNoMoreDataMsg("暂无更多内容");
    }

    @Override
    protected void onLoadMoreData() {
        // The start event is posted before the base class asks the view model for the next page.
        LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX", Integer.class).post(1);
        super.onLoadMoreData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ww;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public LoadMoreVM<MaterialData> getPresenter() {
        return mPresenter;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Left empty. Refreshes in this fragment go through refreshNewData, which applies the parent's
     * filter.
     */
    @Override
    protected void onRefreshData() {

    }

    @Override
    protected void initData() {
        refreshNewData();
    }

    /**
     * Purchase and publish events ignore the id and operation and reload with the parent's current
     * filter.
     */
    @Override
    protected void onEventRefresh(String proId, int operate) {
        refreshNewData();
    }
}
