/*
 * Shows a refreshable list of followed users for the list type and user id given in the fragment
 * arguments, with data coming from AttentionVM. The view model's refreshData stream replaces the
 * adapter's rows and picks the list, the empty page or the error page, while loadMoreData appends
 * rows or ends paging. Row taps open a routed page for that user, and taps on the lsw child view
 * toggle follow through attentionAction once the user is logged in. Follow changes are broadcast
 * through FollowState tagged with this fragment's hashCode, so other pages update matching rows
 * and this page skips its own events. Each load calls setParams before refresh so the request uses
 * this page's type and uid.
 */
package com.talvitia.sports.user.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.adapter.AttentionExpertAdapter;
import com.talvitia.sports.user.data.AttentionItemData;
import com.talvitia.sports.user.ui.login.LiveEndActivity;
import com.talvitia.sports.user.ui.presenter.AttentionVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.gate.FeatureGate;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * des:关注专家列表
 */
public class AttentionExpertFragment extends BaseRefreshFragment {
    private AttentionVM mPresenter;
    /**
     * Created once with an empty list and kept for the fragment's life; refreshes swap the rows it
     * holds, not the adapter itself.
     */
    private AttentionExpertAdapter adapter = new AttentionExpertAdapter(new ArrayList<>());
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvAttentionList;

    /**
     * Defaults to 0 with a null uid when no arguments were set, and to 1 when arguments exist but
     * lack the key.
     */
    private int listType;
    private String uid;

    /**
     * The keys "listType" and "userId" must match the ones read back in getIntentData.
     */
    public static AttentionExpertFragment Instance(int listType, String uid) {
        AttentionExpertFragment attentionExpertFragment = new AttentionExpertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putString("userId", uid);
        attentionExpertFragment.setArguments(bundle);
        return attentionExpertFragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z5n;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AttentionVM.class);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            listType = getArguments().getInt("listType", 1);
            uid = getArguments().getString("userId");
        }
    }

    @Override
    protected void initView() {
        placeholderView = findViewById(R.id.l9);
        refreshLayout = findViewById(R.id.sxq);
        rvAttentionList = findViewById(R.id.sxm);
        initRefreshView();
        // Load more stays off until a successful refresh returns rows.
        enableRefresh(true);
        enableLoadMore(false);

        rvAttentionList.setAdapter(adapter);
        getPlaceholderView().getEmptyImageView().setImageResource(R.drawable.zpy);
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.setParams(listType, uid);
        mPresenter.refresh();
    }

    @Override
    protected void bindEvent() {
        // Both the refresh and load-more indicators are finished because either may be running
        // when this arrives, even when the resource is null.
        mPresenter.refreshData.observe(this, listResource -> {
            hidePageLoading();
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            if (listResource == null) return;
            if (listResource.isSuccess()) {
                if (adapter.getData() != null) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }

                adapter.setNewData(listResource.getData());

                // For example, zero rows leave hasData false, so load more is turned off and the
                // empty page shows string zlm.
                boolean hasData = false;
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    hasData = true;
                }
                getSmartRefreshLayout().setEnableLoadMore(hasData);

                if (!hasData) {
                    showPageEmpty(AppUtils.getString2(R.string.zlm));
                }
            } else {
                adapter.setNewData(new ArrayList<>());
                getSmartRefreshLayout().setEnableLoadMore(false);
                // A failure whose message equals the empty-page text is shown as an empty page
                // rather than an error.
                if (listResource.getMessage().equals(AppUtils.getString2(R.string.zlm))) {
                    showPageEmpty(listResource.getMessage());
                } else {
                    showPageError(listResource.getMessage());
                }
            }
        });

        mPresenter.loadMoreData.observe(this, listResource -> {
            hidePageLoading();
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            if (listResource == null) return;
            if (listResource.isSuccess()) {
                // Rows are added to the existing list in place and the whole list is redrawn; a
                // null list is replaced outright.
                if (adapter.getData() == null) {
                    adapter.setNewData(listResource.getData());
                } else {
                    adapter.getData().addAll(listResource.getData());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Integer.MAX_VALUE marks that there are no more pages
                if (listResource.getCode() == Integer.MAX_VALUE) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current rows, so a stale position after a refresh
                // reads the new list.
                AttentionItemData item = (AttentionItemData) adapter.getData().get(position);
                if (item == null) {
                    return;
                }

                // When FeatureGate's primary flag is off, row taps do nothing.
                if (!FeatureGate.isPrimaryEnabled()) {
                    return;
                }

                // Sends the row's userId with type 3 and request code 0 through ARouter.
                ARouter.getInstance().build("/USER/MatFActivity")
                        .withString("userId", item.getUserId())
                        .withInt("type", 3)
                        .navigation(getActivity(),0);
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AttentionItemData attentionItemData = (AttentionItemData) adapter.getData().get(position);
            if (attentionItemData == null) return;
            // A logged-out user is sent to LiveEndActivity for any child tap, before the view id
            // is checked.
            if (!UserSession.isLoggedIn()) {
                startActivity(new Intent(getContext(), LiveEndActivity.class));
                return;
            }
            // Only the lsw child view triggers a vibration and a follow toggle.
            if (view.getId() == R.id.lsw) {
                TouchVibrationManager.INSTANCE.vibrate();
                onAttentionClick(attentionItemData, position);
            }
        });

        // Retry repeats the initData sequence: loading page, setParams, then refresh.
        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPageLoading();
                mPresenter.setParams(listType, uid);
                mPresenter.refresh();
            }
        });

        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // An event carrying this fragment's hashCode was posted by attentionAction here,
                // and that row is already updated.
                if (followState == null || followState.getPageHashCode() == AttentionExpertFragment.this.hashCode()) return;
                List<AttentionItemData> dataList = adapter.getData();
                String mUid = followState.getUserId();
                if (TextUtils.isEmpty(mUid) || dataList == null || dataList.isEmpty()) return;
                for (int i = 0; i < dataList.size(); i++) {
                    AttentionItemData data = dataList.get(i);
                    if (data == null) continue;
                    String mSelfUserId = data.getUserId();
                    // Appending "" turns a null row id into the text "null" instead of throwing;
                    // for an event id "42", only rows whose id is "42" match.
                    if (mUid.equals(mSelfUserId + "")) {
                        // Only the first matching row whose state differs is changed, and the loop
                        // then returns; matching rows that already agree are passed over.
                        if (data.isIsAttention() != followState.isFollow()) {
                            data.setIsAttention(followState.isFollow());
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        });
    }

    private void onAttentionClick(AttentionItemData item, int position) {
        boolean isAttention = item.isIsAttention();
        // Self-follow is blocked only when the row is not followed yet and its id equals
        // String.valueOf(getUid2()); unfollowing takes the normal path.
        if (!isAttention && item.getUserId().equals(String.valueOf(UserSession.getUid2()))) {
            ToastUtils.show("不能关注自己");
            return;
        }
        attentionAction(isAttention, item, position);
    }

    /**
     * isAttention is the state before the tap. On success the tapped row is flipped to its
     * opposite.
     */
    private void attentionAction(boolean isAttention, AttentionItemData item, int position) {
        showDialogLoading();
        // The pre-tap state is passed so the view model can choose the request; the row is not
        // touched until onSuccess.
        mPresenter.attentionAction(item.getUserId(), isAttention, new HttpCallback(this) {
            @Override
            public void onSuccess(Object result) {
                hideDialogLoading();
                List<AttentionItemData> dataList = adapter.getData();
                // The list may have been cleared or shortened by a refresh while the request was
                // running; an item no longer in the list is then ignored.
                int index = dataList.indexOf(item);
                if (dataList.isEmpty() || index < 0) {
                    return;
                }
                AttentionItemData target = dataList.get(index);
                // For example, a tap on a followed row (isAttention true) sets it to false and
                // shows string z1x.
                target.setIsAttention(!isAttention);
                adapter.notifyItemChanged(index);
                if (isAttention) {
                    ToastUtils.show(AppUtils.getString2(R.string.z1x));
                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.z17));
                }

                // The new state and this fragment's hashCode are posted so other pages update and
                // this page's own listener skips the event.
                FollowState.postFollowChangeEvent(!isAttention, item.getUserId() + "", AttentionExpertFragment.this.hashCode());
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // On failure the row keeps its state and only a toast, chosen by the pre-tap
                // state, is shown.
                hideDialogLoading();
                if (isAttention) {
                    ToastUtils.show(AppUtils.getString2(R.string.z1y));
                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.z1g));
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
        // The backing list is cleared and the adapter notified. Load more is turned back on before
        // the response arrives, and the refresh observer turns it off again if the new list is
        // empty.
        clearAdapterData();
        mPresenter.refresh();
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Only a non-empty list is cleared, so an empty list causes no redraw.
     */
    private void clearAdapterData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onLoadMoreData() {
        // Results arrive through the loadMoreData observer in bindEvent.
        mPresenter.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // initView uses this getter to set the empty-page image.
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        // The observers in bindEvent use this getter to finish refresh and load more.
        return refreshLayout;
    }
}
