/*
 * Shows the post results of a live search as a list. newInstance stores the query in the
 * arguments, initVM passes it to LiveSearchResultPostVM, and bindEvent observes that model's
 * refreshData to fill the adapter or show an empty or error page. While
 * AppSwitches.isCircleJcEnabled() is off, posts whose circle name contains
 * PromoTexts.hiddenCircleKeyword are dropped before display. Tapping a row opens the
 * /INFORMATION/CreateMomentActivity route with the post id. bindEvent, the click handlers' reloads
 * and refreshSearch all use mPresenter, so they rely on initVM having set it first.
 */
package com.talvitia.sports.main.search.fragment;

import app.context.AppHolder;
import switches.AppSwitches;
import app.text.PromoTexts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.common.base.BaseRcvFragment;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.anchor.adapter.AnchorSearchPostAdapter;
import com.talvitia.sports.main.search.vm.LiveSearchResultPostVM;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveSearchResultPostFragment extends BaseRcvFragment {

    // 数据请求逻辑对象
    private LiveSearchResultPostVM mPresenter;
    // 适配器
    private AnchorSearchPostAdapter postAdapter = new AnchorSearchPostAdapter(new ArrayList<CommunityPost>());

    /**
     * The query is kept in the arguments under the key "search", so it survives fragment
     * recreation; initVM reads it back under the same key.
     */
    public static LiveSearchResultPostFragment newInstance(String search) {
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        LiveSearchResultPostFragment contentFragment = new LiveSearchResultPostFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return postAdapter;
    }

    @Override
    protected void initView() {
        super.initView();

        // 空数据View设置图片
        placeholderView.setEmptyImage(R.drawable.zjd);

        // 设置刷新与加载更多状态
        enableRefresh(false);
        enableLoadMore(false);
    }

    @Override
    public void initVM() {
        // 数据请求逻辑对象
        mPresenter = getViewModel(LiveSearchResultPostVM.class);

        // 接收参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, the model's search is left unset.
            mPresenter.setSearch(bundle.getString("search"));
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        // 监听数据刷新
        mPresenter.refreshData.observe(this, res -> {
            // 当前所有数据请求完毕
            onDataLoadComplete();

            if (res == null) return;

            if (res.isSuccess()) {

                List<CommunityPost> posts = res.getData();
                if (posts != null) {
                    // Filtering runs before the size check, so a list emptied by filtering still
                    // gets the empty page. For example, two posts that are both in a hidden circle
                    // leave zero posts, which shows "暂无相关帖子".
                    ifShowCircleJc(posts);
                }
                if (posts != null && posts.size() > 0) {
                    postAdapter.setNewData(posts);
                } else {
                    postAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关帖子");
                }
            } else {

                // A failure while the network is up is shown as an empty result. Only when the
                // device is offline does the error page show the server message.
                if (NetworkUtils.isNetworkConnected(AppHolder.getContext())) {
                    postAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关帖子");
                } else {
                    postAdapter.setNewData(new ArrayList<>());
                    showPageError(res.getMessage());
                }
            }
        });
    }

    /**
     * 开关关闭时，移除圈子名称包含指定关键字的帖子
     */
    public void ifShowCircleJc(List<CommunityPost> posts) {
        // Filters the caller's list in place, so the same list object later given to setNewData is
        // the filtered one. Removing through the iterator avoids a
        // ConcurrentModificationException. Null entries and posts with an empty circle name are
        // kept.
        if (!AppSwitches.isCircleJcEnabled()) {
            try {
                Iterator<CommunityPost> iterator = posts.iterator();
                CommunityPost communityPost = null;

                while (iterator.hasNext()) {
                    communityPost = iterator.next();
                    if (communityPost != null &&
                            !TextUtils.isEmpty(communityPost.circleName) &&
                            communityPost.circleName.contains(PromoTexts.hiddenCircleKeyword)) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
                // If removal throws, for example on a list that cannot be modified, the error is
                // only printed and any posts already removed stay removed.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        List<CommunityPost> posts = postAdapter.getData();
        // Guards against a position that no longer exists after the list was replaced.
        if (posts == null || position >= posts.size()) return;
        CommunityPost post = posts.get(position);
        if (post == null) return;

        // Passes the post id as topicId, and isToFirst as true, to the target screen.
        ARouter.getInstance()
                .build("/INFORMATION/CreateMomentActivity")
                .withString("topicId", post.id)
                .withBoolean("isToFirst", true)
                .navigation(getContext());
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on a child view behaves the same as a tap on the row.
        onItemClick(adapter, view, position);
    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    /**
     * 使用新的搜索内容刷新数据
     */
    public void refreshSearch(String search) {
        // The query is set before refresh, so the reload uses the new query.
        mPresenter.setSearch(search);
        mPresenter.refresh();
    }

}
