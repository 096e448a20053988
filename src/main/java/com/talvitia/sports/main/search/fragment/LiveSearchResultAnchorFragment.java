/*
 * Shows the anchor results of a live search and lets the user follow an anchor from its row. The
 * search text arrives in the arguments bundle, and initVM hands it to the view model. bindEvent
 * then subscribes to three streams: search results that replace the adapter list, the outcome of a
 * follow request, and follow changes broadcast through FollowState. A follow tap records the
 * tapped row in lastDelete. The success callback flips that row's follow flag and fan count, then
 * posts a FollowState event. initVM must run before bindEvent or refreshSearch, since both use
 * mPresenter.
 */
package com.talvitia.sports.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchAnchor;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseRcvFragment;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.search.vm.LiveSearchResultAnchorVM;
import com.talvitia.sports.main.ui.adapter.LiveSearchResultAnchorAdapter;

import java.util.ArrayList;
import java.util.List;

import app.context.AppHolder;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

import navigation.LiveNavigator;

public class LiveSearchResultAnchorFragment extends BaseRcvFragment {
    /**
     * Row whose follow request is in flight. It is set in onItemChildClick and read by the follow
     * success callback, so if two requests overlap only the most recently tapped row is updated.
     */
    private LiveSearchAnchor lastDelete;

    private LiveSearchResultAnchorVM mPresenter;
    private LiveSearchResultAnchorAdapter adapter = new LiveSearchResultAnchorAdapter(new ArrayList<>());

    public static LiveSearchResultAnchorFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultAnchorFragment fragment = new LiveSearchResultAnchorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the login/register route for a result with request code 3000; used when a follow tap
     * happens with no session user.
     */
    private void toLogin() {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Every result, null included, first ends the loading state. A successful non-empty list
        // replaces the rows. An empty list or a failure clears them, and only a failure without
        // network shows the error page with the resource message instead of the empty page.
        mPresenter.refreshData.observe(this, resource -> {
            onDataLoadComplete();
            if (resource == null) {
                return;
            }

            if (resource.isSuccess()) {
                List<LiveSearchAnchor> data = resource.getData();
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

        // Runs when the follow request finishes; a failure only hides the dialog and toasts the
        // message, leaving the row untouched.
        mPresenter.attentionDelete().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hideDialogLoading();
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    hideDialogLoading();
                    List<LiveSearchAnchor> data = adapter.getData();
                    // The contains check drops a result whose row is no longer shown, for example
                    // after a new search replaced the list before the request returned.
                    if (lastDelete != null && data.contains(lastDelete)) {
                        String isAttention = lastDelete.getIsAttention();
                        // Toggles rather than sets: "1" becomes "0", and any other value, null
                        // included, becomes "1".
                        lastDelete.setIsAttention("1".equals(isAttention) ? "0" : "1");

                        String fans = lastDelete.getFans();
                        boolean isUpdate = "1".equals(lastDelete.getIsAttention());
                        // The fan count moves one step in the direction of the new flag: "10" with
                        // the row now followed becomes "11", and unfollowed becomes "9".
                        long cur = ParseUtils.parseLong(fans);
                        long l2 = isUpdate ? cur + +1 : cur - +1;
                        lastDelete.setFans(String.valueOf(l2));
                        adapter.notifyDataSetChanged();
                        // Broadcasts the new follow state for this user id and passes this
                        // fragment's hashCode along with it.
                        FollowState.postFollowChangeEvent("1".equals(lastDelete.getIsAttention()), lastDelete.getUserId(), LiveSearchResultAnchorFragment.this.hashCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Keeps rows in step with follow changes posted through FollowState while this fragment is
        // alive.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null) {
                    return;
                }

                if (adapter == null) {
                    return;
                }

                if (LiveSearchResultAnchorFragment.this.hashCode() == followState.hashCode()) {
                    return;
                }

                List<LiveSearchAnchor> data = adapter.getData();
                if (data == null || data.size() <= 0) {
                    return;
                }

                // Only the first row with a matching non-empty user id whose flag disagrees with
                // the event is changed, and then the loop returns. A repeated event finds the flag
                // already in step, so it does not move the count twice.
                for (LiveSearchAnchor datum : data) {
                    if (datum == null) {
                        continue;
                    }

                    String userId = datum.getUserId();
                    if (TextUtils.isEmpty(userId)) {
                        continue;
                    }

                    if (userId.equals(followState.getUserId())) {
                        if (followState.isFollow() != "1".equals(datum.getIsAttention())) {
                            // Same one-step fan adjustment as the success callback: following at
                            // "10" gives "11".
                            datum.setIsAttention(followState.isFollow() ? "1" : "0");

                            String fans = datum.getFans();
                            boolean isUpdate = "1".equals(datum.getIsAttention());
                            long cur = ParseUtils.parseLong(fans);

                            long l2 = isUpdate ? cur + +1 : cur - +1;
                            datum.setFans(String.valueOf(l2));

                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initVM() {
        // mPresenter stays null until here; the search text from newInstance is passed on only
        // when arguments exist.
        mPresenter = getViewModel(LiveSearchResultAnchorVM.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPresenter.setSearch(arguments.getString("search"));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        placeholderView.setEmptyImage(R.drawable.zjd);
        // Pull-to-refresh and paging are turned off, so fresh results come through refreshSearch.
        enableRefresh(false);
        enableLoadMore(false);
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<LiveSearchAnchor> data = adapter.getData();
            LiveSearchAnchor info = data.get(position);

            if (view.getId() == R.id.t8) {
                if ("1".equals(info.getIsAttention())) {
                    BaseQuickAdapter.OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(adapter, view, position);
                    }
                } else {
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (userInfo != null) {
                        showDialogLoading();
                        mPresenter.attention(userInfo.getUid(), info.getUserId());
                        // Remembered so the success callback knows which row to flip.
                        lastDelete = info;
                    } else {
                        toLogin();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        LiveSearchResultAnchorAdapter mAdapter = (LiveSearchResultAnchorAdapter) adapter;
        List<LiveSearchAnchor> datas = mAdapter.getData();
        if (datas != null && i < datas.size()) {
            LiveSearchAnchor data = datas.get(i);
            if (data != null) {
                String chat = "1".equals(data.getIsLive()) ? "聊天" : "主播";
                LiveNavigator.openLive(getActivity(), new LiveParams(data.getAnchorId(), chat));
            }

        }
    }

    /**
     * Replaces the query on the view model and reloads at once, so the same fragment can show
     * results for new search text.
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
