/*
 * Runs a plain news list tab, a slimmer version of the hot list without a header, publish button
 * or event listeners. refresh and loadMore first rebuild load parameters from the fragment's
 * fields, then call InfoNewsListVM. The refreshData and loadMoreData observers write the results
 * into the adapter or show empty or error pages.
 */
package com.talvitia.sports.gsb1.ui.home.view;

import android.os.Bundle;

import app.context.AppHolder;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.ui.home.adapter.InfoNewsListAdapter;
import com.talvitia.sports.gsb1.ui.home.bean.InfoListParam;
import com.talvitia.sports.gsb1.ui.home.vm.InfoNewsListVM;

import java.util.ArrayList;
import java.util.List;

public class InfoNewsListFragment extends BaseInfoListFragment {
    private InfoNewsListVM infoNewsListVM;
    /**
     * True only until the first setLoadParams call, so only the first load after creation reads
     * from cache.
     */
    private boolean initLoad = true;

    public static InfoNewsListFragment newInstance(String tabId, int labelType, String categoryId, String mediaType, String sportType) {
        InfoNewsListFragment infoNewsListFragment = new InfoNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("LABELTYPE", labelType);
        bundle.putString("TAB_ID", tabId);
        bundle.putString("CATEGORYID", categoryId);
        bundle.putString("MEDIATYPE", mediaType);
        bundle.putString("SPORTTYPE", sportType);
        infoNewsListFragment.setArguments(bundle);
        return infoNewsListFragment;
    }

    /**
     * Runs before each request, so the VM receives the latest targetId. After a non-empty refresh
     * that is the id of the first item.
     */
    private void setLoadParams() {
        InfoListParam infoListParam = new InfoListParam(tabId, categoryId, sportType, targetId, mediaType);
        infoNewsListVM.setLoadParams(infoListParam);
        infoNewsListVM.setFromCache(initLoad);
        initLoad = false;
    }

    @Override
    public void initDataObserver() {
        infoNewsListVM.refreshData.observe(this, resource -> {
            onDataLoadComplete();
            if (resource == null) {
                return;
            }
            if (resource.isSuccess()) {
                List<InfoNews> infoNewsList = resource.getData();
                // Unlike the hot list there is no extra flag, so any empty success shows the empty
                // page. The rows already shown stay in the adapter.
                boolean ifHaveData = infoNewsList != null && infoNewsList.size() > 0;
                if (ifHaveData) {//设置下一次更新id
                    targetId = infoNewsList.get(0).getId();
                    mAdapter.setNewData(setNewsShadowType(infoNewsList));
                }
                setEnableLoadMore(ifHaveData);
                if (!ifHaveData) {
                    showPageEmpty(getString(R.string.mm));
                }
            } else {
                // An Integer.MIN_VALUE code, or any failure while offline, clears the list and
                // shows the empty page. An online failure shows the error page.
                if (resource.getCode() == Integer.MIN_VALUE) {
                    mAdapter.setNewData(new ArrayList<>());
                    setEnableLoadMore(false);
                    showPageEmpty(getString(R.string.mm));
                } else {
                    if (NetworkUtils.isNoNetwork(AppHolder.getContext())) {
                        mAdapter.setNewData(new ArrayList<>());
                        setEnableLoadMore(false);
                        showPageEmpty(getString(R.string.mm));
                    } else {
                        showPageError(resource.getMessage());
                    }
                }
            }
        });
        infoNewsListVM.loadMoreData.observe(this, resource -> {
            onDataLoadComplete();
            if (resource == null) {
                return;
            }
            if (resource.isSuccess()) {
                List<InfoNews> infoNewsList = resource.getData();
                if (infoNewsList != null && infoNewsList.size() > 0) {
                    List<InfoNews> infoNewsListMap = setNewsShadowType(infoNewsList);
                    // If the adapter has no list yet, the page becomes the list. Otherwise it is
                    // added in place and every row is redrawn.
                    if (mAdapter.getData() == null) {
                        mAdapter.setNewData(infoNewsListMap);
                    } else {
                        mAdapter.getData().addAll(infoNewsListMap);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Only Integer.MAX_VALUE marks the end of paging. Other failures just stop the
                // loading indicator.
                if (resource.getCode() == Integer.MAX_VALUE) {
                    finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    @Override
    protected void initVM() {
        super.initVM();
        infoNewsListVM = getViewModel(InfoNewsListVM.class);
    }

    @Override
    public void refresh() {
        setLoadParams();
        infoNewsListVM.refresh();
    }

    @Override
    public void loadMore() {
        setLoadParams();
        infoNewsListVM.loadMore();
    }

    @Override
    public InfoNewsListAdapter getAdapter() {
        // Each call returns a fresh adapter with an empty list for this fragment's labelType.
        return new InfoNewsListAdapter(new ArrayList(), labelType);
    }

}
