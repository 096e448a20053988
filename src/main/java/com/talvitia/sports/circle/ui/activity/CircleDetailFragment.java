/*
 * Shows the post list for one circle. initData restores the CircleSortBean passed to newInstance,
 * and refresh and loadMore push its parameters into CircleVM. initDataObserver turns the view
 * model's refresh and load-more results into adapter updates or into empty, error or no-more-data
 * states. Bus observers let the host activity change the circle, filter and sort, switch
 * pull-to-refresh with the app bar, and request a scroll-to-top refresh. One more event inserts a
 * copy of a received post at the head of the list.
 */
package com.talvitia.sports.circle.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.talvitia.sports.circle.model.entity.CircleSortBean;
import com.talvitia.sports.circle.model.presenter.CircleVM;
import com.talvitia.sports.circle.ui.widget.AppBarStateChangeListener;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.community.CommunityHotAdapter;
import com.talvitia.sports.gsb1.ui.community.view.CommunityBaseFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.context.AppHolder;

/**
 * 圈子详情fragment
 */
public class CircleDetailFragment extends CommunityBaseFragment {

    private CircleVM circleVM;
    private boolean initLoad=true;
    private CircleSortBean circleSortBean=new CircleSortBean(-1L,"0","0");

    public static CircleDetailFragment newInstance(CircleSortBean circleSortBean) {
        CircleDetailFragment circleDetailFragment=new CircleDetailFragment();
        Bundle bundle=new Bundle();
        // Stored as Serializable under "circleSortBean", the key initData reads.
        bundle.putSerializable("circleSortBean",circleSortBean);
        circleDetailFragment.setArguments(bundle);
        return circleDetailFragment;
    }

    @Override
    protected void initBusObserver() {
        super.initBusObserver();

        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(@Nullable CommunityPost communityPost) {
                if (communityPost == null || mAdapter == null) {
                    return;
                }
                // The copy handed to the consumer is what enters the list, not the object posted
                // on the bus.
                CommunityPost.clone(communityPost, new ResultConsumer<CommunityPost>() {
                    @Override
                    public void accept(@Nullable CommunityPost result) {
                        if (result != null) {
                            // View type 2 matches what initDataObserver sets on every loaded post.
                            result.setItemViewType(2);
                            int position = -1;
                            // A non-empty list gets the post at index 0 with a full redraw; an
                            // empty list hides the page loading state and appends it.
                            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                                position = 0;
                            }
                            if (position > -1) {
                                mAdapter.addData(position, result);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                hidePageLoading();
                                mAdapter.addData(result);
                            }
                        }
                    }
                });

            }
        });
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortBean.class).observe(this, circleSortBean -> {
                // Fields are copied into the existing bean, and refresh then passes them to the
                // view model.
                this.circleSortBean.setCircleId(circleSortBean.getCircleId());
                this.circleSortBean.setRecommendStatus(circleSortBean.getRecommendStatus());
                this.circleSortBean.setSort(circleSortBean.getSort());
                refresh();
        });

        // Only EXPANDED enables pull-to-refresh. The activity posts only EXPANDED and COLLAPSED,
        // so intermediate states keep the last setting.
        LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", AppBarStateChangeListener.State.class).observe(this, state -> {
            if (state == AppBarStateChangeListener.State.EXPANDED) {
                CircleDetailFragment.this.setEnableRefresh(true);
            } else {
                CircleDetailFragment.this.setEnableRefresh(false);
            }
        });

        LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {

               // Only a visible fragment reacts to tab reselection; exceptions from scrolling or
               // auto-refresh are caught and printed.
               if (isVisible) {
                    if (mListView != null) {
                        try {
                            mListView.scrollToPosition(0);
                            mLayoutRefresh.autoRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });


    }

    @Override
    public CommunityHotAdapter getAdapter() {
        // Starts empty; the observers below fill it.
        return new CommunityHotAdapter(new ArrayList<>());
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument bean is restored before super.initData, so any load started there uses
            // it.
            circleSortBean = (CircleSortBean) bundle.getSerializable("circleSortBean");
        }
        super.initData();
    }

    @Override
    protected void initVM() {
        super.initVM();
        // Assigned after super.initVM; initDataObserver, refresh and loadMore all dereference
        // circleVM.
        circleVM=getViewModel(CircleVM.class);
    }

    @Override
    public void initDataObserver() {
        // onDataLoadComplete runs first on every result, including null, so loading indicators
        // stop either way.
        circleVM.refreshData.observe(this,resource -> {
            onDataLoadComplete();
            if (resource == null) {
                return;
            }
            if (resource.isSuccess()) {
                //刷新成功
                List<CommunityPost> data = resource.getData();
                circleVM.ifShowCircleJc(data);

                int count = data.size();
                for (int i = 0; i < count; i++) {
                    data.get(i).setItemViewType(2);
                }
                mAdapter.replaceData(data);
                // Load more is enabled only when the replaced list is non-empty; an empty success
                // shows the empty page.
                boolean enable_load = mAdapter.getData() != null && mAdapter.getData().size() > 0;
                setEnableLoadMore(enable_load);

                if (!enable_load) {
                    showPageEmpty();
                }
            } else {
                // Integer.MIN_VALUE is treated as an empty result. Other failures clear the list
                // and show the empty page when offline, and show the error page with the message
                // otherwise.
                if (resource.getCode() == Integer.MIN_VALUE) {
                    //页面数据为空
                    mAdapter.setNewData(new ArrayList<>());
                    setEnableLoadMore(false);
                    //添加空页面
                    showPageEmpty();
                } else {
                    if (NetworkUtils.isNoNetwork(AppHolder.getContext())) {
                        mAdapter.setNewData(new ArrayList<>());
                        setEnableLoadMore(false);
                        //添加空页面
                        showPageEmpty();
                    } else {
                        //添加失败页面
                        showPageError(resource.getMessage());
                    }
                }
            }
        });
        circleVM.loadMoreData.observe(this,resource -> {
            onDataLoadComplete();
            if (resource == null) {
                return;
            }
            if (resource.isSuccess()) {
                //加载更多成功
                List<CommunityPost> posts = resource.getData();
                // Null or empty pages add nothing. Otherwise posts are appended in place to the
                // existing list and the adapter redraws in full.
                if (posts != null && posts.size() > 0) {
                    circleVM.ifShowCircleJc(posts);

                    int count = posts.size();
                    for (int i = 0; i < count; i++) {
                        posts.get(i).setItemViewType(2);
                    }
                    if (mAdapter.getData() == null) {
                        mAdapter.replaceData(posts);
                    } else {
                        mAdapter.getData().addAll(posts);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Only Integer.MAX_VALUE ends paging; other load-more failures change nothing
                // beyond onDataLoadComplete.
                if (resource.getCode() == Integer.MAX_VALUE) {
                    //没有数据
                    finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void refresh() {

        // Parameters are pushed before refresh so that load in CircleVM sees the current circle,
        // filter and sort. Every refresh turns the cache off.
        circleVM.setLoadParams(circleSortBean);
        circleVM.setFromCache(false);
        circleVM.refresh();

        if (initLoad) {
            initLoad = false;
        }
    }

    @Override
    public void loadMore() {
        // Load more reuses the parameters stored by the last refresh and also turns the cache off.
        circleVM.setFromCache(false);
        circleVM.loadMore();
    }
}
