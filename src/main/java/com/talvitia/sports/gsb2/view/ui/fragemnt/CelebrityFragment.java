/*
 * Shows a paged ranking of users in a RecyclerView backed by CelebrityAdapter, with data from
 * ExpertCelebrityVM. mPresenter is assigned in initVM and used by loadData, bindEvent and the
 * refresh callbacks, so it must exist before they run. loadData and onRefreshData clear the list
 * and request the first page. The refreshData observer replaces the list, and the loadMoreData
 * observer appends to it. A follow tap goes through onAttentionClick, which updates the row from
 * the server result and broadcasts FollowState. The registered FollowState observer then syncs
 * matching rows when any screen changes a follow.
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
import com.talvitia.sports.gsb2.model.entity.ProphecyListBean;
import com.talvitia.sports.gsb2.model.vm.ExpertCelebrityVM;
import com.talvitia.sports.gsb2.view.ui.adapter.CelebrityAdapter;
import com.talvitia.sports.gsb2.view.widget.MaterialTabLayout;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.ResultCallback;

import app.binding.Navigator;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.talvitia.sports.baselib.utils.ToastUtils;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CelebrityFragment extends BaseRefreshFragment {

    private RecyclerView rvMaterialList;

    /**
     * Created when the fragment is constructed, so the adapter is already non-null when initView
     * attaches it and bindEvent adds listeners.
     */
    private CelebrityAdapter adapter = new CelebrityAdapter(new ArrayList<>());
    /**
     * Fixed to "WEEK"; it is read only by loadData when it sets the view model's parameters.
     */
    private String dateRange = "WEEK";

    private MaterialTabLayout mtlTab;
    private SmartRefreshLayout smRefresh;
    private PlaceholderView placeholder;

    private ExpertCelebrityVM mPresenter;

    /**
     * Clears in place and notifies. Callers follow up with a refresh whose observer fills the list.
     */
    private void clearAdapterData() {
        if (adapter != null
                && adapter.getData() != null
                && adapter.getData().size() > 0) {

            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty id returns false early. The current uid is compared as a string, and "" is used
     * when no user or uid exists, so a missing session never matches a non-empty id.
     */
    private boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        String mySelf = (userInfo == null || userInfo.getUid() == null) ? "" : userInfo.getUid() + "";
        return userId.equals(mySelf);
    }

    /**
     * Shows the loading page, sets parameters and clears the list before refreshing. The
     * refreshData observer hides the loading page and fills the list.
     */
    private void loadData() {
        showPageLoading();
        mPresenter.setParams("",dateRange);
        clearAdapterData();
        mPresenter.refresh();
    }

    public static CelebrityFragment newInstance() {
        CelebrityFragment fragment = new CelebrityFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-numeric or empty userId leaves id at 0. For example, userId "abc" becomes 0, and
     * isSelf then compares "0" with the own uid.
     */
    private void onAttentionClick(ProphecyListBean.RankingBean info, int pos) {
        int id = 0;
        if (!TextUtils.isEmpty(info.userId)) {
            try {
                id = Integer.parseInt(info.userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isSelf(id + "")) {
            ToastUtils.show(AppUtils.getString2(R.string.tn));
            return;
        }

        // The row's current follow flag is passed along with the numeric id. The result is applied
        // by position once the callback returns.
        mPresenter.attentionAction(id, info.isAttention, new ResultCallback<AttentionResult>() {

            @Override
            public void onSuccess(AttentionResult data) {
                if (data != null) {
                    List<ProphecyListBean.RankingBean> adapterList = adapter.getData();
                    // pos is checked again because a refresh may have cleared or replaced the list
                    // while the request was pending.
                    if (!adapterList.isEmpty() && pos < adapterList.size()) {
                        ProphecyListBean.RankingBean bean = adapterList.get(pos);
                        // The row takes the state the server returned rather than inverting the
                        // old flag.
                        bean.isAttention = data.isIsAttention();
                        adapter.notifyItemChanged(pos);
                        if (data.isIsAttention()) {
                            ToastUtils.show(AppUtils.getString2(R.string.t3));
                        } else {
                            ToastUtils.show(AppUtils.getString2(R.string.th));
                        }
                        // The change is broadcast with the original userId string. If it reaches
                        // this fragment's own FollowState observer, the flags already match, so it
                        // triggers no second redraw.
                        FollowState.postFollowChangeEvent(bean.isAttention, info.userId + "");
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                String defaultMsg = AppUtils.getString2(R.string.mp);
                ToastUtils.show(TextUtils.isEmpty(msg) ? defaultMsg : msg);
            }
        });
    }

    @Override
    protected void bindEvent() {
        // Both refresh indicators stop before the null check, so a null resource still ends the
        // spinner.
        mPresenter.refreshData.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {

            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> listResource) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();

                if (listResource == null) return;

                // On success the list is cleared and then replaced. Load-more is enabled only when
                // the first page has rows, and an empty page shows the mm placeholder.
                if (listResource.isSuccess()) {
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(listResource.getData());

                    boolean hasData =
                            adapter.getData() != null && adapter.getData().size() > 0;
                    getSmartRefreshLayout().setEnableLoadMore(hasData);

                    if (!hasData) {
                        showPageEmpty(AppUtils.getString2(R.string.mm));
                    }
                } else {
                    // On failure the list is emptied, paging is turned off and the same empty
                    // placeholder is shown.
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.mm));
                }
            }
        });

        // Pages are appended. setNewData is used only when the adapter holds no list.
        mPresenter.loadMoreData.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {

            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> listResource) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();

                if (listResource == null) return;

                if (listResource.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(listResource.getData());
                    } else {
                        adapter.getData().addAll(listResource.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else if (listResource.getCode() == Integer.MAX_VALUE) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            // Belongs to the listener instance, so it is shared by every row. A follow tap on any
            // row within 1000 ms of the last accepted one is dropped. It is updated only for
            // logged-in taps that pass the check.
            private long lastClickTime;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Exceptions from the position lookup, the cast or navigation are printed and
                // ignored.
                try {
                    ProphecyListBean.RankingBean bean =
                            (ProphecyListBean.RankingBean) adapter.getData().get(position);
                    if (bean == null) return;
                    int id = view.getId();
                    // Tapping the avatar opens the user's home page with the argument 3, the same
                    // call a row tap makes.
                    if (id == R.id.ls6) {
                        Navigator.openUserHome(
                                getActivity(),
                                bean.userId + "",
                                3);
                    } else if (id == R.id.lsw) {
                        // The touch feedback fires before the login check, so logged-out taps get it
                        // too.
                        TouchVibrationManager.INSTANCE.vibrate();
                        if (UserSession.isLoggedIn()) {
                            // ignore repeated clicks within one second
                            if (System.currentTimeMillis() - lastClickTime < 1000) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            onAttentionClick(bean, position);
                        } else {
                            // Logged-out follow taps open login and do not touch lastClickTime.
                            Navigator.openLogin(getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A row tap performs the same navigation as the avatar child click.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProphecyListBean.RankingBean bean =
                        (ProphecyListBean.RankingBean) adapter.getData().get(position);
                if (bean == null) return;
                Navigator.openUserHome(
                        getActivity(), bean.userId + "", 3);
            }
        });

        // Matches rows by comparing user ids as strings and updates every row with that id. Only
        // flags that actually differ count as a change, and any number of changes leads to one
        // notifyDataSetChanged.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState != null
                        && !TextUtils.isEmpty(followState.getUserId())
                        && adapter != null) {
                    List<ProphecyListBean.RankingBean> adapterList = adapter.getData();
                    if (adapterList != null && !adapterList.isEmpty()) {
                        boolean isRefresh = false;
                        for (ProphecyListBean.RankingBean bean : adapterList) {
                            if (bean == null) continue;
                            if (followState.getUserId().equals(bean.getUserId())) {
                                if (bean.isAttention != followState.isFollow()) {
                                    bean.setAttention(followState.isFollow());
                                    isRefresh = true;
                                }
                            }
                        }
                        if (isRefresh) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Load-more starts disabled here, which overrides the enableLoadMore(true) in initView because
     * initView calls this method afterwards. The refresh observer turns it on once a non-empty
     * page arrives.
     */
    @Override
    protected void initRefreshView() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setRefreshHeader(getRefreshHeader());
            getSmartRefreshLayout().setRefreshFooter(getRefreshFooter());

            enableLoadMore(false);
            enableAutoLoadMore(true);

            getSmartRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refresh) {
                    onRefreshData();
                }
            });

            getSmartRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refresh) {
                    onLoadMoreData();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w0;
    }

    @Override
    protected void initView() {
        // The tab layout from the shared layout w0 is hidden on this screen.
        mtlTab = (MaterialTabLayout) findView(R.id.lm7);
        mtlTab.setVisibility(View.GONE);

        smRefresh = (SmartRefreshLayout) findView(R.id.lz);
        enableRefresh(true);
        enableLoadMore(true);

        initRefreshView();

        rvMaterialList = (RecyclerView) findView(R.id.p5);
        rvMaterialList.setAdapter(adapter);
        placeholder = (PlaceholderView) findView(R.id.l9);

        // The placeholder gets color_F3F3F3 only when no skin is loaded.
        if (!SkinManager.getInstance().isCurrentSkinLoaded()) {
            placeholder.setBackgroundColor(getResources().getColor(R.color.color_F3F3F3));
        }
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smRefresh;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void processClick(View v) {
    }

    /**
     * Unlike loadData, this keeps the parameters already set and shows no loading page. It
     * re-enables the footer, which the refresh observer turns off again if the new page is empty
     * or the request fails.
     */
    @Override
    protected void onRefreshData() {
        clearAdapterData();
        mPresenter.refresh();
        smRefresh.setEnableLoadMore(true);
    }

    /**
     * Relies on the view model's paging state from the last refresh. The result arrives through
     * the loadMoreData observer.
     */
    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void initVM() {
        // Must run before initData and bindEvent, because both call mPresenter.
        mPresenter = getViewModel(ExpertCelebrityVM.class);
    }
}
