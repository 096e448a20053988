/*
 * Shows the news results of a live search and opens the article that is tapped. Results flow from
 * the view model into bindEvent, which tags each item with a shadow type through setNewsShadowType
 * before handing the list to the adapter. Each tag depends on the item's neighbours, so it is
 * recomputed over the whole list on every non-empty result. initVM must run before bindEvent or
 * refreshSearch, since both use mPresenter.
 */
package com.talvitia.sports.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.common.base.BaseRcvFragment;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.anchor.adapter.AnchorSearchNewsAdapter;
import com.talvitia.sports.main.search.vm.LiveSearchResultNewsVM;

import java.util.ArrayList;
import java.util.List;

import app.context.AppHolder;

import resource.Resource;

public class LiveSearchResultNewsFragment extends BaseRcvFragment {
    private LiveSearchResultNewsVM mPresenter;
    private AnchorSearchNewsAdapter newsAdapter = new AnchorSearchNewsAdapter(new ArrayList<>());

    public static LiveSearchResultNewsFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultNewsFragment fragment = new LiveSearchResultNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // A non-empty success keeps the items but sets their shadow types first. An empty success,
        // or a failure with network, shows the empty page, and a failure without network shows the
        // error page.
        mPresenter.refreshData.observe(this, resource -> {
            onDataLoadComplete();
            if (resource == null) {
                return;
            }

            if (resource.isSuccess()) {
                List<InfoNews> data = resource.getData();
                if (data != null && data.size() > 0) {
                    newsAdapter.setNewData(setNewsShadowType(data));
                } else {
                    newsAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关头条");
                }
            } else {
                if (NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
                    newsAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关头条");
                } else {
                    newsAdapter.setNewData(new ArrayList<>());
                    showPageError(resource.getMessage());
                }

            }
        });
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveSearchResultNewsVM.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPresenter.setSearch(arguments.getString("search"));
        }
    }

    @Override
    protected void initView() {
        super.initView();

        placeholderView.setEmptyImage(R.drawable.zjd);
        enableRefresh(false);
        enableLoadMore(false);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        try {
            List<InfoNews> data = newsAdapter.getData();
            if (data != null && i < data.size()) {
                InfoNews infoNews = data.get(i);
                if (infoNews != null) {
                    if (infoNews.getMediaType() == 0) {
                        ARouter.getInstance().build("/INFORMATION/CompMatchHonorActivity").withString("NEWS_ID", infoNews.getId()).withString("IS_REVIEW", "2").navigation(getContext());
                    } else {
                        ARouter.getInstance().build("/INFORMATION/InformationDetailActivity").withString("NEWS_ID", infoNews.getId()).withString("IS_REVIEW", "2").navigation(getContext());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child-view tap behaves exactly like a tap on the row.
        onItemClick(adapter, view, position);
    }

    public void refreshSearch(String search) {
        mPresenter.setSearch(search);
        mPresenter.refresh();
    }

    /**
     * Marks runs of neighbouring items that share the same isEditor value. The first item of a run
     * gets 1 and later ones get 2, and the item that ends a run becomes 3, or 0 when the run has
     * one item. Editor items (isEditor 1) always end with 0. Null items are skipped and do not
     * break a run. If the list ends in null, the closing rule never runs, so the last real item
     * keeps 1 or 2. The list is changed in place and returned.
     */
    protected List<InfoNews> setNewsShadowType(List<InfoNews> datas) {
        InfoNews preNews = null;
        for (int i = 0; i < datas.size(); i++) {
            InfoNews dataItem = datas.get(i);
            if (dataItem != null) {
                if (preNews == null) {
                    dataItem.setShadowType(1);
                } else {
                    if (dataItem.getUser().getIsEditor() == preNews.getUser().getIsEditor()) {
                        dataItem.setShadowType(2);
                    } else {
                        // The run before this item closes here: a previous 2 becomes 3 for a
                        // longer run, and a previous 1 becomes 0 for a single-item run.
                        dataItem.setShadowType(1);
                        if (preNews.getShadowType() == 2) {
                            preNews.setShadowType(3);
                        } else if (preNews.getShadowType() == 1) {
                            preNews.setShadowType(0);
                        }
                    }
                }

                // With three non-editor items the loop gives 1, 2, 2, and this step turns the last
                // one into 3. A lone item first gets 1 and then 0 here.
                if (i == datas.size() - 1) {
                    if (preNews != null && (preNews.getShadowType() == 1 || preNews.getShadowType() == 2)) {
                        dataItem.setShadowType(3);
                    } else {
                        dataItem.setShadowType(0);
                    }
                }

                int isEditor = dataItem.getUser().getIsEditor();
                // Applied last so it overrides the run rules; neighbour comparisons still use
                // isEditor, not this 0.
                if (isEditor == 1) {
                    dataItem.setShadowType(0);
                }

                preNews = dataItem;
            }
        }

        return datas;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return newsAdapter;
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
