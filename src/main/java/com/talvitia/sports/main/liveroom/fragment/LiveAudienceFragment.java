/*
 * Shows the audience list of one live room and keeps it current while the page is visible. Room
 * params come from the fragment arguments in initVM. A visible hint triggers a load and starts a
 * repeating Handler timer, and pull-to-refresh loads without the page spinner. Every load goes
 * through LiveAudienceVM, and its LiveData result refills audienceList, the same list handed to
 * the adapter, before the adapter redraws. Hiding the page or destroying the fragment removes the
 * pending timer callback.
 */
package com.talvitia.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.data.entity.Audience;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.liveroom.vm.LiveAudienceVM;
import com.talvitia.sports.main.ui.adapter.LiveAudienceRcvAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import util.BundleUtils;

/**
 * 直播详情观众列表
 */
public class LiveAudienceFragment extends BaseRefreshFragment {

    private LiveAudienceVM mPresenter;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView containerRcv;

    private List<Audience> audienceList = new ArrayList<>();
    private LiveAudienceRcvAdapter rcvAdapter;

    private LiveRoomParams params;

    /**
     * Delay between automatic reloads in milliseconds: 5 * 3600 * 1000 = 18,000,000 ms, which is
     * five hours.
     */
    private final int TIME_INTERVAL = 5 * 3600 * 1000;

    private Handler handler;
    private Runnable runnable;
    private PlaceholderView placeholderView;

    /**
     * isLoading only decides whether the full-page loading view appears first, so timer and
     * pull-to-refresh reloads stay silent. Logged-in users are identified by uid, everyone else by
     * the params' random user id, which is turned into a String by concatenation with the empty
     * string.
     */
    private void getAudienceList(boolean isLoading) {
        if (isLoading) {
            showPageLoading();
        }
        UserInfo userInfo = UserSession.getUserInfo();
        String userId = "";
        if (userInfo != null) {
            userId = String.valueOf(userInfo.getUid());
        } else {
            userId = userId + params.getRandomUserId();
        }
        mPresenter.getAudienceList(params.getRoomId(), userId);
    }

    private void initRecyclerView() {
        // The adapter is built on audienceList itself, so the observer fills that list in place
        // instead of replacing the reference.
        rcvAdapter = new LiveAudienceRcvAdapter(getContext(), audienceList);
        containerRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        containerRcv.setAdapter(rcvAdapter);
    }

    public static LiveAudienceFragment newInstance(LiveRoomParams params) {
        LiveAudienceFragment fragment = new LiveAudienceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateRcv() {
        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mt;
    }

    @Override
    protected void initData() {
        initRecyclerView();
        initRefreshView();
        enableLoadMore(false);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefreshData() {
        getAudienceList(false);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveAudienceVM.class);
        // Falling back to an empty LiveRoomParams keeps later getRoomId and getRandomUserId calls
        // from hitting null when no arguments were set.
        params = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.z1b);
        containerRcv = (RecyclerView) findView(R.id.z11);
        placeholderView = (PlaceholderView) findView(R.id.z1q);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        mPresenter.audienceListLiveData.observe(this, new LiveDataObserver<List<Audience>>() {
            @Override
            public void onSuccess(List<Audience> audiences) {
                hidePageLoading();
                stopRefresh();
                // A null or empty result shows the empty placeholder and leaves the current list
                // untouched. A non-empty result replaces the whole list rather than appending to
                // it.
                if (audiences != null && !audiences.isEmpty()) {
                    if (audienceList != null) {
                        audienceList.clear();
                        audienceList.addAll(audiences);
                    }
                    updateRcv();
                } else {
                    showPageEmpty("暂无数据");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
                stopRefresh();
                showPageEmpty("暂无数据");
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the page becomes visible it loads at once with the spinner, then schedules
            // the first timed reload TIME_INTERVAL later.
            getAudienceList(true);
            if (handler == null) {
                handler = new Handler();
            }
            if (runnable == null) {
                // The runnable reloads and then reposts itself, so reloads repeat every
                // TIME_INTERVAL until its callbacks are removed. The null check stops reposting
                // once teardown has cleared the handler.
                runnable = () -> {
                    getAudienceList(false);
                    if (handler != null) {
                        handler.postDelayed(runnable, TIME_INTERVAL);
                    }
                };
            }
            handler.postDelayed(runnable, TIME_INTERVAL);
        } else {
            // Removing callbacks and dropping both references stops the timer. The next visible
            // hint builds a fresh handler and runnable.
            if (handler != null) {
                handler.removeCallbacks(runnable);
                runnable = null;
                handler = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the pending timer before destruction so no reload runs after the fragment is
        // gone.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
