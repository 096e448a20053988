/*
 * Shows a contribution ranking for one anchor and one contribution type, fetched through
 * AnchorRankVM. initView reads the arguments and starts the first load at once; the request is
 * sent only if initVM has already set the view model. Results arrive through the
 * getAnchorContribution observer, which clears every loading state before showing the list, an
 * empty page or an error page. Tapping a row opens AnchorContributionDialog, which leads to the
 * user's profile or to a follow toggle. A successful toggle posts a follow-change event, and this
 * fragment's own listener applies that event to the matching rows, so other screens' follow
 * changes update these rows too.
 */
package com.talvitia.sports.main.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.data.live.data.AnchorContribution;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.adapter.AnchorRankAdapter;
import com.talvitia.sports.main.vm.AnchorRankVM;
import com.talvitia.sports.main.widget.AnchorContributionDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.gate.FeatureGate;

import events.Consumer;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

import com.talvitia.sports.baselib.utils.DensityUtils;

import com.talvitia.sports.common.dialog.LoadingDialog2;

public class AnchorRankDayWeekFragment extends BaseRefreshFragment {

    private String anchorId;
    /**
     * Passed with anchorId to loadAnchorContribution and can be changed by setType.
     */
    private int type; // 贡献类型

    /** ui*/
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView rvRanking;

    /** loading */
    private LoadingDialog2 bfDialogLoading;

    /** adapter*/
    private AnchorRankAdapter rankingAdapter;

    /** vm */
    private AnchorRankVM mPresenter;

    /**
     *
     * @return LAYOUT RES
     */
    @Override
    protected int getLayoutId() {
        return R.layout.m2;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        /** 关注事件  */
        busEvent();

        /** 网络回调  */
        netCallbackEvent();

        /** adapter */
        adapterEvent();
    }

    /**
     * 初始化 ui
     */
    @Override
    protected void initView() {
        /** 获取本地数据  */
        getLocalData();

        /** 初始化loading对话框  */
        initLoadingDialog();

        smartRefreshLayout = findView(R.id.zb1);
        placeholder = findView(R.id.l9);
        rvRanking = findView(R.id.zbq);

        /** 初始化下拉刷新控件  */
        initRefreshView();

        /** adapter */
        rankingAdapter = new AnchorRankAdapter(new ArrayList<>());
        rvRanking.setAdapter(rankingAdapter);

        /** 启动下拉刷新  isEnableLoadMore-关闭加载更多 */
        enableRefresh(true);
        // The ranking is loaded as one page, so load-more is turned off.
        enableLoadMore(false);

        /** 重试  */
        initReLoadEvent();
    }

    @Override
    protected void initData() { }

    /**
     * 获取vm [初始化vm]
     */
    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorRankVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh shows the dialog loader rather than the full-page one.
        loadData(true);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }


    /*********************************  net *************************************/

    /**
     * 获取本地数据
     */
    private void getLocalData() {
        Bundle bundle = getArguments();
        // Without arguments anchorId stays null and no initial load is made.
        if (bundle != null) {
            anchorId = bundle.getString("anchorId");
            type = bundle.getInt("type");
            loadData(false);
        }
    }

    /**
     * 初始化 loading 对话框
     */
    private void initLoadingDialog() {
        try {
            Context context = getContext();
            if (context != null) {
                bfDialogLoading = new LoadingDialog2(context);
                try {
                    Window window = bfDialogLoading.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        if (layoutParams != null) {
                            // Shifts the loading dialog 100 dp along the window's y axis, and any
                            // failure to get the window is printed and ignored.
                            layoutParams.y = DensityUtils.dpToPx(100.0F);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bus event
     */
    private void busEvent() {
        /** 关注状态变化回调 */
        FollowState.registerFollowChangeEvent(this, followState -> {
            // A null event is ignored, as are updates before the adapter exists or while the list
            // is empty.
            if (followState != null) {
                if (rankingAdapter == null) {
                    return;
                }
                List<AnchorContribution> data = rankingAdapter.getData();
                if (data == null || data.isEmpty()) {
                    return;
                }

                for (AnchorContribution item : data) {
                    if (item == null) {
                        continue;
                    }
                    // A row changes only when its userId matches and its state differs from the
                    // event, so repeated events do not count twice. For example, with focusStatus
                    // 1 and 10 fans, an unfollow event sets status 0 and 9 fans, and a second
                    // unfollow event matches nothing.
                    if (followState.getUserId().equals(item.getUserId()) && followState.isFollow() == (item.getFocusStatus() == 0)) {
                        updateFollowState(followState.isFollow(), item);
                    }
                }
                // The whole list is redrawn even when no row changed.
                rankingAdapter.notifyDataSetChanged();
            }
        });

        /** 登录、登出后刷新 */
        Consumer.observeLogin(this, object -> {
            if (object != null) {
                // After login or logout the list is reloaded with the dialog loader, so per-user
                // fields such as follow status can change.
                loadData(true);
            }
        });

        Consumer.observeLogout(this, event -> {
            if (event != null) {
                loadData(true);
            }
        });
    }

    private void netCallbackEvent() {
        mPresenter.getAnchorContribution().observe(this, new LiveDataObserver<List<AnchorContribution>>() {
            @Override
            public void onSuccess(List<AnchorContribution> data) {
                hideLoading();

                // A null or empty list shows the empty page instead of the list.
                if (data != null && data.size() > 0) {
                    rankingAdapter.setNewData(data);
                } else {
                    showPageEmpty(getResources().getString(R.string.ra));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                // A failure with code 200 is shown as the empty page, and any other code is shown
                // as the error page.
                if (code == 200) {
                    showPageEmpty(getResources().getString(R.string.ra));
                } else {
                    showPageError("");
                }
            }
        });
    }

    private void adapterEvent() {
        rankingAdapter.setOnClickListener(anchorContribution -> enterShowDialog(anchorContribution));
    }

    /*********************************  handle  *************************************/

    /**
     * 加载数据
     *
     * @param showDialogLoading true 显示对话框 loading，false 显示页面 loading
     */
    public void loadData(boolean showDialogLoading) {
        try {
            // false shows the full-page loader and true shows the dialog loader. Exceptions are
            // printed and swallowed.
            if (!showDialogLoading) {
                showPageLoading();
            } else {
                showDialogLoading();
            }
            if (mPresenter != null) {
                mPresenter.loadAnchorContribution(anchorId, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏loading 对话框
     */
    private void hideLoading() {
        // Both loaders are hidden and the refresh is stopped, whichever one was shown.
        hidePageLoading();
        dismissDialogLoading();
        stopRefresh();
    }

    /**
     * 显示loading 对话框
     */
    @Override
    protected void showDialogLoading() {
        try {
            if (bfDialogLoading != null) {
                bfDialogLoading.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏对话框
     */
    private void dismissDialogLoading() {
        try {
            if (bfDialogLoading != null) {
                bfDialogLoading.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化 错误重连
     */
    private void initReLoadEvent() {
        // Retrying from the error page uses the full-page loader.
        placeholder.setPageErrorRetryListener((view) -> loadData(false));
    }

    private boolean isLogin() {
        // Logged in means only that UserSession holds a user info object.
        return UserSession.getUserInfo() != null;
    }

    /**
     * 关注或取消
     *
     * @param item 贡献榜条目
     */
    private void reqFollowOrCancel(AnchorContribution item) {
        if (item == null) {
            return;
        }
        // The row's userId is the follow target, and it is also the id the change event carries.
        String anchorId = item.getUserId();
        showDialogLoading();
        // focusStatus 0 means not followed, so the request follows. Any other value cancels the
        // follow.
        boolean isFollow = item.getFocusStatus() == 0;
        if (isFollow) {
            mPresenter.follow(anchorId, new HttpCallback(this) {
                @Override
                public void onSuccess(Object o) {
                    dismissDialogLoading();
                    ToastUtils.show("关注成功");
                    // The row is not edited here. The posted event reaches busEvent's listener,
                    // which updates the row through updateFollowState.
                    FollowState.postFollowChangeEvent(true, anchorId);
                }

                @Override
                public void onFailed(int code, String msg) {
                    dismissDialogLoading();
                    ToastUtils.show(TextUtils.isEmpty(msg) ? "关注失败" : msg);
                }
            });
        } else {
            mPresenter.cancelFollow(anchorId, new HttpCallback(this) {
                @Override
                public void onSuccess(Object o) {
                    dismissDialogLoading();
                    ToastUtils.show("取消关注成功");
                    FollowState.postFollowChangeEvent(false, anchorId);
                }

                @Override
                public void onFailed(int code, String msg) {
                    dismissDialogLoading();
                    ToastUtils.show(TextUtils.isEmpty(msg) ? "取消关注失败" : msg);
                }
            });
        }
    }

    /**
     * 更新条目的关注状态及粉丝数
     */
    private void updateFollowState(boolean follow, AnchorContribution item) {
        // Fan counts are clamped after the change: at least 1 after a follow and at least 0 after
        // an unfollow. For example, 0 fans after an unfollow gives -1, which is stored as 0.
        if (follow) {
            if (item != null) {
                item.setFocusStatus(1);
                int newFansCount = item.getFansCount() + 1;
                item.setFansCount((newFansCount) >= 1 ? newFansCount : 1);
            }
        } else {
            if (item != null) {
                item.setFocusStatus(0);
                int newFansCount = item.getFansCount() - 1;
                item.setFansCount((newFansCount) >= 0 ? newFansCount : 0);
            }
        }
    }

    /**
     * 关注   user home
     *
     * @param anchorContribution 贡献榜条目
     */
    private void enterShowDialog(AnchorContribution anchorContribution) {
        try {
            Context mContext = getContext();
            if (mContext != null) {
                // isSelf is true only when logged in and the uid as a string equals the row's
                // userId.
                boolean isSelf = false;
                if (isLogin()) {
                    long uid = UserSession.getUid2();
                    String userId = anchorContribution.getUserId();
                    isSelf = String.valueOf(uid).equals(userId);
                }
                AnchorContributionDialog dialog = new AnchorContributionDialog(mContext, isSelf);
                // The dialog is shown before its data is bound.
                dialog.show();
                dialog.bindData(anchorContribution);
                dialog.setListener(new AnchorContributionDialog.ContributionListener() {
                    @Override
                    public void onHomeClick() {
                        dialog.dismiss();
                        navigateToPerson(anchorContribution.getUserId());
                    }

                    @Override
                    public void onFocusClick() {
                        dialog.dismiss();
                        // Login is checked again at click time. Following yourself is refused with
                        // a toast, and a logged-out user is sent to the login screen.
                        if (isLogin()) {
                            long uid = UserSession.getUid2();
                            String userId = anchorContribution.getUserId();
                            if (String.valueOf(uid).equals(userId)) {
                                ToastUtils.show("不能关注自己");
                                return;
                            }
                            reqFollowOrCancel(anchorContribution);
                        } else {
                            navigateToLogin();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void navigateToLogin() {
        // Opens the login route with request code 3000.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    private void navigateToPerson(String anchorId) {
        // Both feature gates must be enabled. Otherwise the home click only closes the dialog.
        if (FeatureGate.isPrimaryEnabled() && FeatureGate.isChannelEnabled()) {
            ARouter.getInstance().build("/USER/MatFActivity").withString("userId", anchorId).withInt("type", 0).navigation(getActivity(), 0);
        }
    }

    /** 创建主播贡献榜fragment  */
    public static AnchorRankDayWeekFragment newInstance(String anchorId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        bundle.putInt("type", type);
        AnchorRankDayWeekFragment fragment = new AnchorRankDayWeekFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置 type 类型
     *
     * @param type 贡献榜类型
     */
    public void setType(int type) {
        // Only the stored value changes. The new type is used by the next loadData call, and
        // nothing reloads here.
        this.type = type;
    }
}
