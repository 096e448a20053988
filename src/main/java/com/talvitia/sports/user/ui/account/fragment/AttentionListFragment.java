/*
 * Shows a refreshable list of AttentionItemData rows loaded through AttentionVM. The list type and
 * user id come from the fragment arguments and are passed to the view model with setParams before
 * every refresh. The refreshData observer replaces the adapter list and picks the empty or error
 * page, and the loadMoreData observer appends. Tapping a row's follow button sends a follow or
 * unfollow request, patches that row on success, and posts a FollowState event tagged with this
 * fragment's hashCode. The FollowState observer applies events from other pages to the matching
 * row and skips its own.
 */
package com.talvitia.sports.user.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.AppRouteUtils;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.adapter.AttentionListAdapter;
import com.talvitia.sports.user.data.AttentionItemData;
import com.talvitia.sports.user.ui.login.LiveEndActivity;
import com.talvitia.sports.user.ui.presenter.AttentionVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 关注列表
 */
public class AttentionListFragment extends BaseRefreshFragment {

    /**
     * Stores listType and uid under the keys getIntentData reads back, so build the fragment here
     * rather than with the bare constructor.
     */
    public static AttentionListFragment Instance(int listType,String uid) {
        AttentionListFragment fragment = new AttentionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType",listType);
        bundle.putString("userId",uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    private AttentionVM mPresenter;
    private AttentionListAdapter adapter;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvAttentionList;
    /**
     * List kind read from the arguments; 2 selects the anchor-oriented empty text and button, and
     * any other value selects the generic empty state.
     */
    private int listType;
    private String uid;

    /**
     * The adapter is built here, backed by a mutable ArrayList, so it exists before initView binds
     * it and so clear and addAll on its data work.
     */
    public AttentionListFragment() {
        adapter = new AttentionListAdapter(new ArrayList<>());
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
        if (getArguments() != null){
            // A missing listType falls back to 1, which takes the generic (non-2) branches below.
            listType = getArguments().getInt("listType",1);
            uid = getArguments().getString("userId");
        }
    }

    @Override
    protected void initView() {
        placeholderView = (PlaceholderView) findViewById(R.id.l9);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.sxq);
        rvAttentionList = (RecyclerView) findViewById(R.id.sxm);
        // Refresh is on and load-more starts off; the refresh observer enables load-more only
        // after a non-empty page.
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        rvAttentionList.setAdapter(adapter);
        // The empty-state button only posts an AppRouteUtils event, and it is made visible solely
        // for listType 2.
        placeholderView.getEmptyButton().setOnClickListener(v -> {
            AppRouteUtils.postTaskIntegralEvent(AppRouteUtils.StringResources.labelSix);
        });
        getPlaceholderView().getEmptyImageView().setImageResource(R.drawable.zpy);
        if (2 == listType) {
            getPlaceholderView().getEmptyTextView().setText("暂无关注，去关注喜欢的主播");
            getPlaceholderView().getEmptyButton().setText("去找主播");
            getPlaceholderView().getEmptyButton().setVisibility(View.VISIBLE);
        } else {
            getPlaceholderView().getEmptyButton().setVisibility(View.GONE);
        }
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AttentionVM.class);
    }

    @Override
    protected void initData() {
        // The loading page shown here is hidden by whichever observer receives the first result.
        showPageLoading();
        // setParams must run before refresh so the request uses this fragment's list type and user
        // id.
        mPresenter.setParams(listType,uid);
        mPresenter.refresh();
    }

    @Override
    protected void bindEvent() {
        mPresenter.refreshData.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> demos) {
                // While the host activity is finishing, the observer returns before touching any
                // view.
                if (getActivity().isFinishing()) return;
                hidePageLoading();
                // Both indicators are ended because either a pull-to-refresh or a load-more may be
                // in flight.
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (demos == null)return;
                if (demos.isSuccess()){
                    // The old rows are cleared and notified before setNewData installs the new
                    // list, so a refresh replaces rather than appends.
                    if (adapter.getData() != null){
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(demos.getData());
                    boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                    // Load-more stays on only when the new page has rows; an empty or null page
                    // turns it off and shows the empty state whose text depends on listType.
                    getSmartRefreshLayout().setEnableLoadMore(hasData);
                    if (!hasData){
                        if (2 == listType) {
                            showPageEmpty("暂无关注，去关注喜欢的主播");
                        } else {
                            showPageEmpty(AppUtils.getString2(R.string.zlm));
                        }
                    }
                }else {
                    // On failure the list is emptied; a message equal to string zlm, the same text
                    // used for an empty page, is shown as the empty state, and any other message
                    // as a retryable error page.
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    if (demos.getMessage().equals(AppUtils.getString2(R.string.zlm))) {
                        showPageEmpty(demos.getMessage());
                    } else {
                        showPageError(demos.getMessage());
                    }
                }
            }
        });

        // Appends a later page to the current rows; a failure whose code is Integer.MAX_VALUE
        // shows the no-more-data footer, while other failures only stop the indicators.
        mPresenter.loadMoreData.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> demos) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (demos == null)return;
                if (demos.isSuccess()){
                    if (adapter.getData() == null){
                        adapter.setNewData(demos.getData());
                    }else {
                        adapter.getData().addAll(demos.getData());
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    if (demos.getCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read inside a try, so a stale or out-of-range position leaves item
                // null and the click is ignored.
                AttentionItemData item = null;
                try {
                    item = (AttentionItemData) adapter.getData().get(position);
                }catch (Exception e){
                }
                if (item == null)return;
                if (TextUtils.isEmpty(item.getAnchorId())){
                    showToastMsgShort(AppUtils.getString2(R.string.zlq));
                }else {
                    boolean isLive = "1".equals(item.getLiveStatus());
                }
            }
        });

        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            AttentionItemData data = null;
            try {
                data = (AttentionItemData) adapter.getData().get(position);
            } catch (Exception e) {
            }
            if (data == null) return;
            // Signed-out users are sent to LiveEndActivity before any follow request is made.
            if (!UserSession.isLoggedIn()) {
                startActivity(new Intent(getContext(), LiveEndActivity.class));
                return;
            }
            // Only a click on view t8 vibrates and toggles follow; other child views are ignored.
            if (view.getId() == R.id.t8) {
                TouchVibrationManager.instance.vibrate();
                onAttentionClick(data,position);
            }
        });

        // Retry repeats the initData sequence: loading page, setParams, refresh.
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
                // Events carry the hashCode of the posting page; events from this fragment are
                // skipped because attentionAction already patched the row.
                if (followState != null && followState.getPageHashCode() != AttentionListFragment.this.hashCode()) {
                    List<AttentionItemData> list = adapter.getData();
                    String uid = followState.getUserId();
                    if (!TextUtils.isEmpty(uid) && list != null && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            AttentionItemData item = list.get(i);
                            // The user id is compared as a string, and a row whose flag already
                            // equals the event's is left alone, so a repeated event changes
                            // nothing.
                            if (item != null && uid.equals("" + item.getUserId())
                                    && item.isIsAttention() != followState.isFollow()) {
                                // Fan count moves by one and is floored at zero: "5" with an
                                // unfollow becomes "4", "0" stays "0", and "5" with a follow
                                // becomes "6".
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
                                // Stops at the first matching row, so a user listed twice is
                                // updated only once.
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
     * dialog loader shown here is hidden on both success and failure.
     */
    private void attentionAction(boolean isFollwed, final AttentionItemData item, final int position) {
        showDialogLoading();
        mPresenter.attentionAction(item.getUserId(), isFollwed, new HttpCallback(this){
            @Override
            public void onSuccess(Object data) {
                hideDialogLoading();
                List<AttentionItemData> list = adapter.getData();
                if (list.isEmpty()) return;
                // The list may have been refreshed during the request, so the update is dropped
                // unless the same object, compared by identity, still sits at position.
                if(position>=list.size() || list.get(position) != item) return;
                AttentionItemData listItem = list.get(position);
                // The flag flips to the requested state and the fan count moves by one, floored at
                // zero on unfollow, before the row is redrawn.
                listItem.setIsAttention(!isFollwed);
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
                adapter.notifyItemChanged(position);
                // Broadcasts the new state with this fragment's hashCode, so other pages sync
                // their copies while this fragment's own observer skips it.
                FollowState.postFollowChangeEvent(!isFollwed, item.getUserId() + "", AttentionListFragment.this.hashCode());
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
        mPresenter.loadMore();
    }

    @Override
    protected void onRefreshData() {
        // The backing list is cleared and the adapter notified; the refresh observer redraws once data
        // arrives. Load-more is re-enabled here, and the observer turns it off again if the page
        // is empty.
        clearAdapterData();
        mPresenter.refresh();
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Does nothing when the list is null or already empty, avoiding a needless full redraw.
     */
    private void clearAdapterData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A follow request for the signed-in user's own id, matched as a string against
     * UserSession.getUid2(), is blocked with the zqb toast, while an unfollow skips this check;
     * with a uid of 42, a not-followed row whose userId is "42" only shows the toast.
     */
    private void onAttentionClick(AttentionItemData data, int position){
        int isFollwed = data.isIsAttention()?1:0;
        if (isFollwed == 0 && data.getUserId().equals(String.valueOf(UserSession.getUid2()))) {
            ToastUtils.show(AppUtils.getString2(R.string.zqb));
            return;
        }
        attentionAction(isFollwed==1, data, position);
    }

}
