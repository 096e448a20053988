/*
 * Base fragment for anchor lists: it sets up a pull-to-refresh two-column grid, opens live rooms,
 * match pages and news articles, and decides whether to reload after a live room closes. initView
 * binds the views that the placeholder and refresh getters later hand to the base class. Both
 * startAnchorLive overloads launch with REQUEST_CODE_TO_LIVE_DETAIL and record startTime.
 * onActivityResult then measures the time away against startTime. bindEvent listens on a bus key
 * tied to this instance's hashCode, so a re-selected tab scrolls to the top and refreshes only
 * this fragment.
 */
package com.talvitia.sports.main.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.ApiClient;

import app.api.LiveApi;

import http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import navigation.LiveNavigator;

import app.route.MatchRouter;

public abstract class BaseAnchorFragment extends BaseRefreshFragment {

    /**
     * Request code shared by both startAnchorLive overloads and onActivityResult; a live launch
     * with any other code would skip the elapsed-time check.
     */
    protected static final int REQUEST_CODE_TO_LIVE_DETAIL = 10003;
    protected HomePlaceholderView placeholder;
    protected RecyclerView recyclerView;
    protected HomePlaceholderView empty_view;
    protected SmartRefreshLayout smartRefreshLayout;
    protected boolean isFirstCreate = true;
    protected Handler handler = new LifecycleHandler(this);
    /**
     * Set right after each live launch so onActivityResult can measure how long the user stayed in
     * the live room.
     */
    protected long startTime;
    /**
     * Set to true only by onActivityResult, after a return from a live room that took longer than
     * three minutes.
     */
    protected boolean enableRefresh;

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gc;
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.l9);
        recyclerView = findView(R.id.p5);
        empty_view = findView(R.id.zeq);
        smartRefreshLayout = findView(R.id.lz);
        // Header and footer come from the superclass; load-more is then switched off, so this list
        // only supports pull-to-refresh.
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        smartRefreshLayout.setEnableLoadMore(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        initRefreshView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Nullable
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode. For example, coming back after 200 s
        // gives 200000 ms > 180000 ms, so the flag is set; coming back after 120 s leaves it
        // unchanged.
        if (requestCode == REQUEST_CODE_TO_LIVE_DETAIL) {
            long intervalTime = System.currentTimeMillis() - startTime;
            if (intervalTime > 3 * 60 * 1000) {
                //从直播间返回，时间超过3分钟，则重新刷新数据
                enableRefresh = true;
            }
        }
    }

    @Override
    protected void bindEvent() {
        // The key ends with this fragment's hashCode, so a post reaches only the instance whose
        // hash was used to build the key.
        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + hashCode(),
                Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (recyclerView != null) {
                    // The scroll is wrapped separately so an exception there is only logged and
                    // autoRefresh still runs.
                    try {
                        recyclerView.scrollToPosition(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                }
            }
        });
    }

    /**
     * Fire-and-forget GET that records a browse of the match; both callbacks ignore the outcome.
     */
    protected void sendTrace(String matchId) {
        LiveApi liveApi = new LiveApi();
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchId);
        liveApi.getRequest(ApiClient.getLiveBaseUrl() + LiveApi.addBrowseUrl, map,
                String.class,
                new HttpCallback<String>(this) {

                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

    protected void startAnchorLive(String anchorId, String typeClass, int isGreenLive) {
        LiveParams liveParams = new LiveParams();
        liveParams.setAnchorId(anchorId);
        liveParams.setMatchType(typeClass);
        liveParams.setIsGreenLive(isGreenLive);
        // REORDER_TO_FRONT is passed along with the request code so an existing live screen can be
        // reused.
        liveParams.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        liveParams.setRequestCode(REQUEST_CODE_TO_LIVE_DETAIL);
        LiveNavigator.startLive(this, liveParams);
        // Stamped after startLive returns; onActivityResult subtracts this from the current time.
        startTime = System.currentTimeMillis();
    }

    protected void startInformation(String path, String newsId) {
        // Opens a news page by route path with fixed extras (NEWS_TYPE true, IS_REVIEW "2") and
        // request code 0.
        ARouter.getInstance()
                .build(path)
                .withString("NEWS_ID", newsId)
                .withBoolean("NEWS_TYPE", true)
                .withString("IS_REVIEW", "2")
                .navigation(getActivity(), 0);
    }

    protected void startMatchActivity(String matchId, String requestCode) {
        try {
            // Both strings are parsed with Integer.valueOf. A non-numeric value such as "abc"
            // throws before navigation, and sendTrace is skipped as well, because the catch only
            // logs.
            MatchRouter.openMatchTabDefault(getContext(), Integer.valueOf(matchId), Integer.valueOf(requestCode));
            sendTrace(matchId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startAnchorLive(AnchorInfo anchorInfo) {
        LiveParams liveParams = new LiveParams();
        liveParams.setAnchorId(anchorInfo.getAnchorId());
        liveParams.setMatchType(anchorInfo.getLiveType());
        liveParams.setIsGreenLive(anchorInfo.getIsGreenLive());
        liveParams.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        liveParams.setRequestCode(REQUEST_CODE_TO_LIVE_DETAIL);
        LiveNavigator.startLive(this, liveParams);
        startTime = System.currentTimeMillis();
    }
}
