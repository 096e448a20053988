/*
 * Follow tab of the community timeline. It reuses the base list and its bus events, gets posts
 * from CommunityFollowVM, and reloads when the user logs in or out. refresh and loadMore only ask
 * the view model; pages come back through its refreshData and loadMoreData LiveData. Their
 * observers set view type 2 on each post, replace or append rows, and choose between content,
 * empty and error pages. The publish button is hidden on this tab.
 */
package com.talvitia.sports.gsb1.ui.community.view;

import android.view.View;

import androidx.lifecycle.Observer;

import app.context.AppHolder;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.community.CommunityFollowAdapter;
import com.talvitia.sports.gsb1.ui.community.CommunityHotAdapter;
import com.talvitia.sports.gsb1.ui.community.presenter.CommunityFollowVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注Tab
 */

public class CommunityFollowFragment extends CommunityBaseFragment{

    private CommunityFollowVM followVM;

    @Override
    protected void initBusObserver() {
        super.initBusObserver();
        // Runs after the base observers. It relies on btnPublish already being assigned in
        // initView.
        btnPublish.setVisibility(View.GONE);
        /**
         * 登录成功或退出登录后，都刷新列表
         */
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                refresh();
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent s) {
                refresh();
            }
        });

    }

    @Override
    public void initDataObserver() {
        followVM.refreshData.observe(this, listResource -> {
            // Ends the loading states before the null check, so a null result still stops the
            // spinner.
            onDataLoadComplete();
            if(listResource == null){
                return;
            }
            if (listResource.isSuccess()) {
                List<CommunityPost> data = listResource.getData();
                // The view model gets each page before the view types are set, on the same list
                // that is shown.
                followVM.ifShowCircleJc(data);
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    data.get(i).setItemViewType(2);
                }
                mAdapter.replaceData(data);
                // Load more stays on only while the list has rows. An empty first page shows the
                // empty message from showEmptyMsg.
                boolean hasContents = mAdapter.getData() != null && mAdapter.getData().size() > 0;
                setEnableLoadMore(hasContents);
                if (!hasContents) {
                    showPageEmpty();
                }
            } else {
                int error = listResource.getCode();
                // An error code of Integer.MIN_VALUE clears the list and shows the empty page
                // without checking the network.
                if (error == Integer.MIN_VALUE) {
                    mAdapter.setNewData(new ArrayList<>());
                    setEnableLoadMore(false);
                    showPageEmpty();
                } else {
                    // For other errors: with a network, the list clears and the empty page shows;
                    // without one, the error page shows the result's message and the rows are
                    // kept.
                    if (NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
                        mAdapter.setNewData(new ArrayList<>());
                        setEnableLoadMore(false);
                        showPageEmpty();
                    } else {
                        showPageError(listResource.getMessage());
                    }
                }
            }
        });
        followVM.loadMoreData.observe(this, (listResource) -> {
            onDataLoadComplete();
            if(listResource == null){
                return;
            }
            if (listResource.isSuccess()) {
                List<CommunityPost> loadedData = listResource.getData();
                if (loadedData != null && loadedData.size() > 0) {
                    followVM.ifShowCircleJc(loadedData);
                    int size = loadedData.size();
                    for (int i = 0; i < size; i++) {
                        loadedData.get(i).setItemViewType(2);
                    }
                    if (mAdapter.getData() == null) {
                        mAdapter.replaceData(loadedData);
                    } else {
                        // Appends to the adapter's list in place and redraws everything. An empty
                        // or null page adds nothing.
                        mAdapter.getData().addAll(loadedData);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }else{
                int error = listResource.getCode();
                // An error code of Integer.MAX_VALUE closes the footer as having no more data.
                // Other load-more failures only end loading through onDataLoadComplete.
                if (error == Integer.MAX_VALUE) {
                    //没有更多数据了
                    finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void initVM() {
        super.initVM();
        // followVM is assigned here, and the observers in initDataObserver, refresh and loadMore
        // all depend on it.
        followVM = getViewModel(CommunityFollowVM.class);
    }

    public static CommunityFollowFragment newInstance() {
        return new CommunityFollowFragment();
    }


    @Override
    public CommunityHotAdapter getAdapter() {
        // Each call returns a new, empty follow adapter. The base calls it once, in initView.
        return new CommunityFollowAdapter(new ArrayList<>());
    }

    @Override
    public void loadMore() {
        followVM.loadMore();
    }

    @Override
    public void refresh() {
        followVM.refresh();
    }

    @Override
    public String showEmptyMsg() {
        return getString(R.string.sm);
    }
}
