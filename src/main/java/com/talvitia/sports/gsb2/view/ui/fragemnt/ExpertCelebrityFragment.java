/*
 * Shows a paged ranking list of users and lets the viewer follow or unfollow them, using the view
 * model obtained in initVM. getIntentData turns the tabIndex argument into a rank type, and each
 * tab click sets the date range. loadData passes both to the view model, refreshes the list and
 * fetches the ranking rule. Results arrive through the refreshData, loadMoreData and rankRuleData
 * LiveData observers set up in bindEvent, which fill the adapter. Follow changes are broadcast
 * through FollowState and received back here, so every row for the same user stays in sync;
 * mPresenter is null until initVM runs, so it must run before loadData or bindEvent.
 */
package com.talvitia.sports.gsb2.view.ui.fragemnt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.base.user.bean.AttentionResult;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialRankRule;
import com.talvitia.sports.gsb2.model.entity.ProphecyListBean;
import com.talvitia.sports.gsb2.model.vm.ExpertCelebrityVM;
import com.talvitia.sports.gsb2.view.ui.adapter.ExpertCelebrityAdapter;
import com.talvitia.sports.gsb2.view.widget.MaterialTabLayout;
import com.talvitia.sports.gsb2.view.widget.MaterialRankRuleDialog;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.ResultCallback;

import app.binding.Navigator;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 大神榜 fragment
 */
public class ExpertCelebrityFragment extends BaseRefreshFragment {
    private MaterialTabLayout mtlTab;
    private ExpertCelebrityAdapter adapter;
    private RecyclerView rvMaterialList;
    private SmartRefreshLayout smRefresh;
    private ExpertCelebrityVM mPresenter;
    private PlaceholderView placeholder;
    /**
     * Overwritten by getIntentData from tabIndex; sent to the view model together with dateRange
     * on every loadData.
     */
    private String rankType = "RESPONSE";
    /**
     * Set by the tab click listener: "TEN" for tab position 66, "WEEK" for any other position.
     */
    private String dateRange = "WEEK";                       // WEEK, TEN
    /**
     * Last rule received successfully; a later response with null data keeps the previous rule.
     */
    private MaterialRankRule rankRule;
    private int tabIndex;

    /**
     * The adapter is created here, so it already exists before any view or listener is bound;
     * tabIndex falls back to 1 when no arguments bundle is supplied.
     */
    public ExpertCelebrityFragment() {
        adapter = new ExpertCelebrityAdapter(new ArrayList<>());
        tabIndex = 1;
    }

    /**
     * Notifies the adapter only when rows were actually removed, so clearing an empty list
     * triggers no redraw.
     */
    private void clearAdapterData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Compares ids as strings against the session user's uid. With no session user, curUserId
     * stays "", which can never equal the non-empty userId, so the result is false.
     */
    private boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId))
            return false;

        UserInfo mUserInfo = UserSession.getUserInfo();
        String curUserId = "";
        if (mUserInfo != null && mUserInfo.getUid() != null)
            curUserId = "" + mUserInfo.getUid();

        return userId.equals(curUserId);
    }

    /**
     * Parameters are set before refresh so the request uses the current tab and date range. The
     * old rows are cleared so stale entries don't show while loading. The rule is fetched
     * alongside the list.
     */
    private void loadData() {
        showPageLoading();
        mPresenter.setParams(rankType, dateRange);
        clearAdapterData();
        mPresenter.refresh();
        mPresenter.getRankRule("2");
    }

    /**
     * The bundled tabIndex is read back in getIntentData, which picks the rank type from it.
     */
    public static ExpertCelebrityFragment newInstance(int tabIndex) {
        ExpertCelebrityFragment fragment = new ExpertCelebrityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex", tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A numeric userId such as "123" becomes 123 and is compared back as "123". A non-numeric id
     * fails parsing and leaves userId at 0, so the request is sent for 0.
     */
    private void onAttentionClick(ProphecyListBean.RankingBean itemBean, int position) {
        int userId = 0;

        if (!TextUtils.isEmpty(itemBean.userId)) {
            try {
                userId = Integer.parseInt(itemBean.userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isSelf(userId + "")) {
            ToastUtils.show(AppUtils.getString2(R.string.tn));
            return;
        }

        mPresenter.attentionAction(userId, itemBean.isAttention, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                // position is checked against the current list size because a refresh may have
                // replaced the rows while the request was pending.
                if (result != null) {
                    List<ProphecyListBean.RankingBean> list = adapter.getData();
                    if (!list.isEmpty() && position < list.size()) {
                        ProphecyListBean.RankingBean bean = list.get(position);
                        bean.isAttention = result.isIsAttention();
                        adapter.notifyItemChanged(position);
                        if (result.isIsAttention())
                            ToastUtils.show(AppUtils.getString2(R.string.t3));
                        else
                            ToastUtils.show(AppUtils.getString2(R.string.th));
                        // This fragment's own FollowState observer also receives the event, but
                        // the bean already matches it, so that observer changes nothing here.
                        FollowState.postFollowChangeEvent(bean.isAttention, itemBean.userId + "");      //  广播通知关注状态改变
                    }
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // Falls back to a fixed string when the server gives no message.
                ToastUtils.show(TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.mp) : errorMsg);
            }
        });
    }

    @Override
    protected void bindEvent() {
        mtlTab.setOnTabClickListener(new MaterialTabLayout.TabClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                TouchVibrationManager.instance.vibrate();
                // Any tab switch reloads from the first page and clears the current rows.
                if (position != 66)
                    dateRange = "WEEK";
                else
                    dateRange = "TEN";
                loadData();
            }
        });
        mtlTab.addDialogShowListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rankRule may still be null here; the rankRuleData observer only makes the dialog
                // button visible once a rule is held.
                new MaterialRankRuleDialog(mContext).bindRule(rankRule);
            }
        });

        // Both refresh and load-more indicators are stopped before the null check, so a null
        // emission still ends the spinner.
        mPresenter.refreshData.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> rsourceList) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (rsourceList == null)
                    return;

                if (rsourceList.isSuccess()) {
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                    adapter.setNewData(rsourceList.getData());
                    // Load more stays enabled only when the first page has rows; for example, an
                    // empty page disables it and shows the empty placeholder instead.
                    boolean needLoadMore = adapter.getData() != null && adapter.getData().size() > 0;
                    getSmartRefreshLayout().setEnableLoadMore(needLoadMore);
                    if (!needLoadMore)
                        showPageEmpty(AppUtils.getString2(R.string.mm));
                } else {
                    // A failed refresh empties the list rather than keeping stale rows.
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.mm));
                }
            }
        });

        // Appends each page to the existing rows. A failure whose code is Integer.MAX_VALUE marks
        // the footer as having no more data; any other failure only stops the indicators.
        mPresenter.loadMoreData.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> resource) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (resource == null)
                    return;

                if (resource.isSuccess()) {
                    if (adapter.getData() == null)
                        adapter.setNewData(resource.getData());
                    else {
                        adapter.getData().addAll(resource.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (resource.getCode() == Integer.MAX_VALUE)
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });

        // lastClickTime belongs to this listener instance. A follow tap within 1000 ms of the last
        // accepted one is ignored; for example, taps at 5000 and 5600 ms trigger only one request.
        // The throttle applies only when logged in.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // 快速点击限制
            private long lastClickTime;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Exceptions such as a stale position are caught so one bad tap cannot crash the
                // screen.
                try {
                    ProphecyListBean.RankingBean itemBean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                    if (itemBean == null)
                        return;
                    int viewId = view.getId();
                    // The avatar-area child view opens the same user page as a whole-row click.
                    if (viewId == R.id.ls6)
                        Navigator.openUserPage(getActivity(), (itemBean.userId + ""), 3);
                    else if (viewId == R.id.lsw) {    // 关注按钮
                        TouchVibrationManager.instance.vibrate();
                        // Logged-out users are sent to login instead of sending a follow request.
                        if (UserSession.isLoggedIn()) {
                            long lastTime = System.currentTimeMillis();
                            if (lastTime - lastClickTime < 1000)
                                return;
                            lastClickTime = lastTime;
                            onAttentionClick(itemBean, position);
                        } else
                            Navigator.openLogin(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the child-click listener, this lookup has no try/catch around it.
                ProphecyListBean.RankingBean itemBean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                if (itemBean == null)
                    return;
                Navigator.openUserPage(getActivity(), (itemBean.userId + ""), 3);
            }
        });

        // Applies follow changes made anywhere in the app to every matching row; several rows for
        // the same user are all updated. The list redraws only if at least one flag actually
        // changed.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                //  接收事件, 关注/取消关注改变订阅数据
                boolean isDataChanged = false;
                if (followState != null && !TextUtils.isEmpty(followState.getUserId())) {
                    if (adapter != null) {
                        List<ProphecyListBean.RankingBean> adapterData = adapter.getData();
                        if (adapterData == null || adapterData.isEmpty())
                            return;
                        for (ProphecyListBean.RankingBean dt : adapterData) {
                            if (dt != null && followState.getUserId().equals(dt.getUserId())) {
                                if (dt.isAttention != followState.isFollow()) {
                                    dt.setAttention(followState.isFollow());
                                    isDataChanged = true;
                                }
                            }
                        }
                        if (isDataChanged)
                            adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // The rule dialog button is shown only while a rule is held. A failed response leaves both
        // the rule and the button's visibility unchanged.
        mPresenter.rankRuleData.observe(this, new Observer<Resource<MaterialRankRule>>() {
            @Override
            public void onChanged(Resource<MaterialRankRule> result) {
                if (result != null && result.isSuccess()) {
                    MaterialRankRule tempRule = result.getData();
                    if (tempRule != null)
                        rankRule = tempRule;
                    mtlTab.setDialogVisible(rankRule != null);
                }
            }
        });
    }

    /**
     * tabIndex maps to a rank type: 1 is WIN, 2 is RESPONSE, 3 is STREAK, and any other value is
     * RESPONSE. The same tabIndex is later passed to adapter.setItemType.
     */
    @Override
    protected void getIntentData() {
        if (getArguments() != null)
            tabIndex = getArguments().getInt("tabIndex", 1);

        switch (tabIndex) {
            case 1:
                rankType = "WIN";
                break;
            case 2:
                rankType = "RESPONSE";
                break;
            case 3:
                rankType = "STREAK";
                break;
            default:
                rankType = "RESPONSE";
        }
    }

    /**
     * initView calls this just after enableLoadMore(true), so the enableLoadMore(false) call here
     * is the later of the two. The refresh observer turns load more back on only after a non-empty
     * first page.
     */
    @Override
    protected void initRefreshView() {
        // The check guards against smRefresh being unassigned; initView assigns it before calling
        // this method.
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setRefreshHeader(getRefreshHeader());
            getSmartRefreshLayout().setRefreshFooter(getRefreshFooter());
            enableLoadMore(false);
            enableAutoLoadMore(true);    // 自动加载更多条目
            getSmartRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    onRefreshData();
                }
            });
            getSmartRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    onLoadMoreData();
                }
            });
        }
    }

    @Override
    protected void initView() {
        mtlTab = (MaterialTabLayout) findView(R.id.lm7);
        smRefresh = (SmartRefreshLayout) findView(R.id.lz);

        enableRefresh(true);
        enableLoadMore(true);
        initRefreshView();
        rvMaterialList = (RecyclerView) findView(R.id.p5);
        // Relies on tabIndex having already been read from the arguments, so the adapter matches
        // the rank type.
        adapter.setItemType(tabIndex);
        rvMaterialList.setAdapter(adapter);
        placeholder = (PlaceholderView) findView(R.id.l9);
        // Without a loaded skin, the placeholder gets a fixed light grey background.
        if (!SkinManager.getInstance().isCurrentSkinLoaded())
            placeholder.setBackgroundColor(getResources().getColor(R.color.color_F3F3F3));
    }

    /**
     * Pull-to-refresh keeps the current rank type and date range and does not refetch the rule.
     * Load more is re-enabled directly on smRefresh.
     */
    @Override
    protected void onRefreshData() {
        clearAdapterData();
        mPresenter.refresh();
        smRefresh.setEnableLoadMore(true);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.w0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * Returns null until initView assigns smRefresh; initRefreshView checks for this.
     */
    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smRefresh;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(ExpertCelebrityVM.class);
    }

    /**
     * The next page arrives through the loadMoreData observer, which appends it to the list.
     */
    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }
}
