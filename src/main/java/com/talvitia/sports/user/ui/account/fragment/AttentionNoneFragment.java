/*
 * Shows a refreshable list of AttentionItemData rows from AttentionVM, using the list type and
 * user id from the arguments, and hands listType to the adapter as its show type. Refresh results
 * replace the adapter list and choose between empty and error pages, while load-more results are
 * appended. A row tap opens the MatFActivity route for that row's user when the primary feature
 * gate is on. The follow button toggles follow state through attentionAction, which posts a
 * FollowState event tagged with this fragment's hashCode. The FollowState observer applies events
 * from other pages to matching rows.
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
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.adapter.AttentionNoneAdapter;
import com.talvitia.sports.user.data.AttentionItemData;
import com.talvitia.sports.user.ui.login.LiveEndActivity;
import com.talvitia.sports.user.ui.presenter.AttentionVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.gate.FeatureGate;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class AttentionNoneFragment extends BaseRefreshFragment {

    /**
     * Stores listType and uid under the keys getIntentData reads, so build the fragment here
     * rather than with the bare constructor.
     */
    public static AttentionNoneFragment Instance(int listType, String uid) {
        AttentionNoneFragment fragment = new AttentionNoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putString("userId", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    private AttentionVM mPresenter;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvAttentionList;
    private AttentionNoneAdapter adapter;
    private int listType;
    private String uid;

    /**
     * The adapter exists from construction on, backed by a mutable ArrayList, so initView can
     * configure it and clearAdapterData can clear it.
     */
    public AttentionNoneFragment() {
        adapter = new AttentionNoneAdapter(new ArrayList<>());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z5n;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            // listType defaults to 1 when absent; it is passed to the adapter in initView and to
            // the view model before each refresh.
            listType = getArguments().getInt("listType", 1);
            uid = getArguments().getString("userId");
        }
    }

    @Override
    protected void initView() {
        placeholderView = (PlaceholderView) findViewById(R.id.l9);
        getPlaceholderView().getEmptyImageView().setImageResource(R.drawable.zpy);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.sxq);
        rvAttentionList = (RecyclerView) findViewById(R.id.sxm);
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        // The show type is set before the adapter is attached, so the first bind already uses it.
        adapter.setShowType(listType);
        rvAttentionList.setAdapter(adapter);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AttentionVM.class);
    }

    @Override
    protected void initData() {
        // The loading page is hidden by either observer; setParams must precede refresh so the
        // request uses this fragment's type and user.
        showPageLoading();
        mPresenter.setParams(listType, uid);
        mPresenter.refresh();
    }

    @Override
    protected void bindEvent() {
        mPresenter.refreshData.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> resource) {
                hidePageLoading();
                // Both indicators are ended since either a refresh or a load-more may be running.
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (resource == null) return;
                if (resource.isSuccess()) {
                    // Old rows are cleared before setNewData, so a refresh replaces the list;
                    // load-more stays enabled only when the new page has rows, and otherwise the
                    // zlm empty page shows whatever the list type.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(resource.getData());
                    boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                    getSmartRefreshLayout().setEnableLoadMore(hasData);
                    if (!hasData) {
                        showPageEmpty(AppUtils.getString2(R.string.zlm));
                    }
                } else {
                    // On failure the list is emptied and load-more disabled; a message equal to
                    // string zlm is shown as the empty state, and any other as a retryable error
                    // page.
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    if (resource.getMessage().equals(AppUtils.getString2(R.string.zlm))) {
                        showPageEmpty(resource.getMessage());
                    } else {
                        showPageError(resource.getMessage());
                    }
                }
            }
        });

        // Appends a later page; a failure with code Integer.MAX_VALUE shows the no-more-data
        // footer, and any other failure just stops the indicators.
        mPresenter.loadMoreData.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> resource) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (resource == null) return;
                if (resource.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(resource.getData());
                    } else {
                        adapter.getData().addAll(resource.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (resource.getCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttentionItemData item = (AttentionItemData) adapter.getData().get(position);
                // A null row or a closed primary feature gate ends the click with no navigation.
                if (item == null) return;
                if (!FeatureGate.isPrimaryEnabled()) return;
                // Both branches open the same route with the row's userId; itemType 4 passes type
                // 0, any other itemType passes type 1, and the host activity is used with request
                // code 0.
                if (item.getItemType() == 4) {
                    ARouter.getInstance().build("/USER/MatFActivity")
                            .withString("userId", item.getUserId())
                            .withInt("type", 0)
                            .navigation(getActivity(), 0);
                } else {
                    ARouter.getInstance().build("/USER/MatFActivity")
                            .withString("userId", item.getUserId())
                            .withInt("type", 1)
                            .navigation(getActivity(), 0);
                }

            }
        });

        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            AttentionItemData data = (AttentionItemData) adapter.getData().get(position);
            if (data == null) return;
            // Signed-out users are sent to LiveEndActivity and no follow request is made.
            if (!UserSession.isLoggedIn()) {
                startActivity(new Intent(getContext(), LiveEndActivity.class));
                return;
            }
            // Only the s93 child view vibrates and toggles follow.
            if (view.getId() == R.id.s93) {
                TouchVibrationManager.instance.vibrate();
                onAttentionClick(data, position);
            }
        });

        // Retry repeats the initData sequence of loading page, setParams and refresh.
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
                // Events posted by this fragment, identified by its hashCode, are skipped because
                // attentionAction already patched the row.
                if (followState != null && followState.getPageHashCode() != AttentionNoneFragment.this.hashCode()) {
                    List<AttentionItemData> list = adapter.getData();
                    String uid = followState.getUserId();
                    if (!TextUtils.isEmpty(uid) && list != null && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            AttentionItemData item = list.get(i);
                            // The user id is matched as a string, and only when the row's flag
                            // differs from the event's, so a duplicate event is a no-op.
                            if (item != null && uid.equals("" + item.getUserId())
                                    && item.isIsAttention() != followState.isFollow()) {
                                // Fan count moves by one and never below zero: "3" becomes "2" on
                                // unfollow, "0" stays "0", and "3" becomes "4" on follow.
                                int fansCount = ParseUtils.parseInt(item.getFansCount());
                                if (!followState.isFollow()) {
                                    fansCount -= 1;
                                    if (fansCount < 0) fansCount = 0;
                                    item.setFansCount(fansCount + "");
                                } else {
                                    fansCount += 1;
                                    item.setFansCount(String.valueOf(fansCount));
                                }
                                item.setIsAttention(followState.isFollow());
                                adapter.notifyItemChanged(i);
                                // Only the first matching row is updated.
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * isFollwed is the row's current state, so true requests an unfollow and false a follow; the
     * dialog loader is hidden on both outcomes.
     */
    private void attentionAction(boolean isFollwed, final AttentionItemData item, final int position) {
        showDialogLoading();
        mPresenter.attentionAction(item.getUserId(), isFollwed, new HttpCallback(this) {

            @Override
            public void onSuccess(Object data) {
                hideDialogLoading();
                List<AttentionItemData> list = adapter.getData();
                // The list can change during the request; a position that is out of range or
                // now holds another row is ignored.
                if (list.isEmpty()) return;
                if (position >= list.size() || list.get(position) != item) return;
                AttentionItemData listItem = list.get(position);
                // The flag flips to the requested state and the fan count changes by one, floored
                // at zero on unfollow; a toast confirms the direction.
                listItem.setIsAttention(!isFollwed);
                adapter.notifyItemChanged(position);
                int fansCount = ParseUtils.parseInt(listItem.getFansCount());
                if (isFollwed) {
                    fansCount -= 1;
                    if (fansCount < 0) fansCount = 0;
                    listItem.setFansCount(fansCount + "");
                    ToastUtils.show(AppUtils.getString2(R.string.z1x));
                } else {
                    fansCount += 1;
                    listItem.setFansCount(String.valueOf(fansCount));
                    ToastUtils.show(AppUtils.getString2(R.string.z17));
                }
                // Posts the new state with this fragment's hashCode so other pages sync while this
                // fragment's own observer ignores it.
                FollowState.postFollowChangeEvent(!isFollwed, item.getUserId() + "", AttentionNoneFragment.this.hashCode());
            }

            @Override
            public void onFailed(int errcode, String errmsg) {
                hideDialogLoading();
                if (isFollwed) {
                    ToastUtils.show(AppUtils.getString2(R.string.z1y));
                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.z1g));
                }
            }
        });
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMoreData() {
        // The next page is delivered to the loadMoreData observer.
        mPresenter.loadMore();
    }

    @Override
    protected void onRefreshData() {
        // The data is cleared and the adapter notified; the refresh observer redraws. Load-more is
        // re-enabled, then turned off again if the new page is empty.
        clearAdapterData();
        mPresenter.refresh();
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private void clearAdapterData() {
        // Clears and redraws only when there are rows, so an empty list causes no redraw.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A follow of the signed-in user's own id, compared as a string with UserSession.getUid2(), is
     * stopped with the zqb toast; unfollowing skips the check and goes straight to
     * attentionAction.
     */
    private void onAttentionClick(AttentionItemData data, int position) {
        int isFollwed = data.isIsAttention() ? 1 : 0;
        if (isFollwed == 0 && data.getUserId().equals(String.valueOf(UserSession.getUid2()))) {
            ToastUtils.show(AppUtils.getString2(R.string.zqb));
            return;
        }
        attentionAction(isFollwed == 1, data, position);
    }

}
