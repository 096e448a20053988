/*
 * Shows a match's odds grouped by game, refreshes them every 15 seconds, and opens a per-company
 * odds log on request. bindVM observes the odds result, and every response or failure reschedules
 * refreshDataRun. A payload that differs from the stored one is copied into dataList, which drives
 * both the tab titles (updateTabLayout) and the rows shown for the selected tab (updateRcv).
 * currentIndex holds a tab position, not a dataList index, so every use passes it through
 * toDataIndex. Tapping a row swaps the list for the log panel and requests that company's log,
 * which setIndexLogView shows; the close icon or any tab selection swaps back.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.NetworkErrorUtils;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.common.utils.TextSpanUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseRefreshESportsFragment;
import com.talvitia.sports.gsb3.model.MatchOdsItem;
import com.talvitia.sports.gsb3.model.MatchOdsLogData;
import com.talvitia.sports.gsb3.ui.adapter.MatchOdsLogAdapter;
import com.talvitia.sports.gsb3.ui.adapter.MatchOdsRcvAdapter;
import com.talvitia.sports.gsb3.vm.MatchDetailVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.utils.TextFormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

import skin.ColorUtils2;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 电竞赛事-赔率
 */
@Route(path = "/E_MATCH/EMATCH_ODS_FRAGMENT")
public class MatchOdsESportsFragment extends BaseRefreshESportsFragment {

    private TextView tv_index_title;
    private TextView tv_home;
    private TextView tv_away;

    /**
     * One title per dataList group that passes hasTab, in dataList order, so title positions line
     * up with what toDataIndex computes.
     */
    private final List<String> titleList = new ArrayList<>();
    /**
     * The last odds payload that differed from its predecessor; onSuccess replaces it wholesale
     * and never edits it in place, and it is also passed to every getMatchOds request.
     */
    private final List<List<MatchOdsItem>> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    private MatchOdsRcvAdapter rcvAdapter;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private SlidingTabLayout tabLayout;
    /**
     * The selected tab position; it starts at 0, so the first tab's group is shown after the first
     * load, and it is kept across refreshes.
     */
    private int currentIndex = 0;
    private MatchDetailVM matchDetailVM;
    private TextView tv_home_team;
    private TextView tv_away_team;
    private FrameLayout flContent;
    /**
     * Used only to post and cancel refreshDataRun.
     */
    private Handler handler = new LifecycleHandler(this);
    private MatchInfo matchInfo;
    private PlaceholderView subPlaceholderView;
    private LinearLayout ll_index;
    private RecyclerView recycle_ods;
    private MatchOdsLogAdapter logAdapter;
    private ImageView iv_index_close;
    private ConstraintLayout cos_index;

    /**
     * Reads matchInfo, so getIntentData must have set it; appending "" turns a null name into the
     * text "null" instead of passing null to setText.
     */
    private void initHeaderView() {
        tv_home_team.setText(matchInfo.getHostName() + "");
        tv_away_team.setText(matchInfo.getAwayName() + "");
        tv_home.setText(matchInfo.getHostName() + "");
        tv_away.setText(matchInfo.getAwayName() + "");
    }

    /**
     * recyclerView lists the odds rows of the selected group, while recycle_ods lists the change
     * log of one company inside the ll_index panel.
     */
    private void initRecyclerView() {
        rcvAdapter = new MatchOdsRcvAdapter();
        recyclerView.setAdapter(rcvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        logAdapter = new MatchOdsLogAdapter();
        recycle_ods.setAdapter(logAdapter);
        recycle_ods.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * The match is stored under "MATCH_INFO", the same key getIntentData reads back.
     */
    public static MatchOdsESportsFragment newInstance(MatchInfo matchInfo) {
        MatchOdsESportsFragment fragment = new MatchOdsESportsFragment();
        Bundle args = new Bundle();
        args.putParcelable("MATCH_INFO", matchInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null or empty log clears the previously shown log.
     */
    private void setIndexLogView(List<MatchOdsLogData> data) {
        if (data == null || data.isEmpty()) {
            logAdapter.getData().clear();
            logAdapter.notifyDataSetChanged();
            return;
        }
        logAdapter.getData().clear();
        logAdapter.addData(data);
    }

    /**
     * A group gets a tab only when its first item is there.
     */
    private static boolean hasTab(List<MatchOdsItem> items) {
        // For example, a group [null, item] fails this test, so it gets no title in
        // updateTabLayout and is also skipped by toDataIndex, which keeps tabs and groups in step.
        return items != null && !items.isEmpty() && items.get(0) != null;
    }

    /**
     * Maps a tab position to its group in dataList, skipping groups that get no tab; -1 if none.
     */
    private int toDataIndex(int position) {
        // Counts down only over groups that have a tab. Example: dataList = [valid, empty, valid]
        // with position 1 gives i=0 (1≠0, position becomes 0), skips i=1, and returns 2 at i=2.
        for (int i = 0; i < dataList.size(); i++) {
            if (!hasTab(dataList.get(i))) {
                continue;
            }
            if (position-- == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes a dataList index, usually from toDataIndex; -1 or any out-of-range index returns early
     * and leaves the previous rows on screen.
     */
    private void updateRcv(int currentIndex) {
        if (rcvAdapter == null) {
            return;
        }
        if (dataList.isEmpty()) {
            return;
        }
        if (currentIndex < 0 || currentIndex >= dataList.size()) {
            return;
        }
        List<MatchOdsItem> data = dataList.get(currentIndex);
        if (data == null) {
            return;
        }
        // Rows are replaced rather than merged: the whole group becomes the adapter's data.
        rcvAdapter.getData().clear();
        rcvAdapter.addData(data);
        // When subPlaceholderView is null, the empty-state toggle is skipped but the rows are
        // still updated.
        if (subPlaceholderView == null) return;
        if (rcvAdapter.getData().isEmpty()) {
            subPlaceholderView.showEmpty("暂无数据");
        } else {
            subPlaceholderView.hide();
        }
    }

    /**
     * Titles come from the first item of each tabbed group: battleId 0 gives "全局", and battleId 3
     * gives "第" + toChineseNumeral(3) + "局".
     */
    private void updateTabLayout(List<List<MatchOdsItem>> data) {
        titleList.clear();
        for (List<MatchOdsItem> items : data) {
            if (!hasTab(items)) {
                continue;
            }
            int battleId = items.get(0).getBattleId();
            if (battleId == 0) {
                titleList.add("全局");
            } else {
                String chineseNumber = TextFormatUtils.toChineseNumeral(battleId);
                titleList.add("第" + chineseNumber + "局");
            }
        }
        // Up to five tabs share the width equally; a sixth tab switches the tabs to their own
        // widths.
        if (titleList.size() <= 5) {
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
        }
        tabLayout.setTitles(titleList);
    }

    @Override
    protected void bindVM() {
        // Each odds response is handled here; the polling loop is kept alive by rescheduling in
        // both callbacks.
        matchDetailVM.matchOdsDataResult.observe(this, new LiveDataObserver<List<List<MatchOdsItem>>>() {

            // Returns true when the JSON text of dataList equals that of data, so true means
            // nothing changed; an exception from serialization propagates to runAsync.
            private Boolean syncDataList(List<List<MatchOdsItem>> data) throws Exception {
                boolean isEquals = TextUtils.equals(JsonUtils2.toJson(dataList), JsonUtils2.toJson(data));
                return isEquals;
            }

            // On a change it rebuilds the titles, then reselects the group for the remembered tab
            // position; if that position no longer exists, toDataIndex gives -1 and the rows stay
            // as they were.
            private void applyDataChange(Boolean isEquals) {
                if (!isEquals) {
                    updateTabLayout(dataList);
                    updateRcv(toDataIndex(currentIndex));
                }
            }

            @Override
            public void onSuccess(List<List<MatchOdsItem>> data) {
                // Removing before posting keeps at most one poll pending, so each response starts
                // a fresh 15-second wait.
                handler.removeCallbacks(refreshDataRun);
                handler.postDelayed(refreshDataRun, 15000L);
                stopRefresh();
                hidePageLoading();
                // A null or empty payload hides the tabs and content but leaves dataList as it
                // was.
                if (data == null || data.isEmpty()) {
                    tabLayout.setVisibility(View.GONE);
                    flContent.setVisibility(View.GONE);
                    showPageEmptyMatch();
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                    flContent.setVisibility(View.VISIBLE);
                    // The comparison runs through runAsync; the callback copies into dataList and
                    // applyDataChange redraws, both only on a change.
                    RxAsyncHelper.runAsync(() -> syncDataList(data), isEquals -> {
                        if (!isEquals) {
                            dataList.clear();
                            dataList.addAll(data);
                        }
                        applyDataChange(isEquals);
                    });
                }
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                // A failure still reschedules the poll, so polling continues after an error page
                // is shown.
                handler.removeCallbacks(refreshDataRun);
                handler.postDelayed(refreshDataRun, 15000L);
                stopRefresh();
                showPageError(NetworkErrorUtils.valueOrNetworkError(msg));
            }
        });
        matchDetailVM.matchOdsLogDataResult.observe(this, new LiveDataObserver<List<MatchOdsLogData>>() {
            @Override
            public void onSuccess(List<MatchOdsLogData> data) {
                // A null or empty log clears the panel, as setIndexLogView does.
                setIndexLogView(data);
                hidePageLoading();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The error is shown only as a toast; the panel keeps whatever log it showed
                // before.
                ToastUtils.showToast(errorMsg);
                hidePageLoading();
            }
        });
    }

    @Override
    protected void getIntentData() {
        // Without arguments, matchInfo stays null; a bundle without the parcel yields a fresh
        // MatchInfo.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        matchInfo = bundle.getParcelable("MATCH_INFO");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void initData() {
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void initView() {
        // All views are looked up before initRecyclerView and initHeaderView below, which use
        // them; setListener later relies on the rcvAdapter created here.
        flContent = findView(R.id.zib);
        recyclerView = findView(R.id.z5t);
        recycle_ods = findView(R.id.zru);
        refreshLayout = findView(R.id.z5p);
        placeholderView = findView(R.id.z58);
        tabLayout = findView(R.id.zdo);
        subPlaceholderView = findView(R.id.zfp);
        ll_index = findView(R.id.rb);
        cos_index = findView(R.id.zwb);
        tv_home_team = findView(R.id.zwq);
        tv_away_team = findView(R.id.zwm);
        tv_index_title = findView(R.id.zr5);
        tv_home = findView(R.id.zrh);
        tv_away = findView(R.id.zr3);
        iv_index_close = findView(R.id.zrd);
        TextView tv_index_tip = findView(R.id.zrk);
        tv_index_tip.setText(AppConstants.INDEX_TITLE_TEXT);
        initRefreshLayout();
        initRecyclerView();
        initHeaderView();
        // Pull-to-refresh and load-more are off, so data arrives only from initData, the retry
        // button and the 15-second poll.
        enableRefresh(false);
        enableLoadMore(false);
        refreshLayout.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_white_transparent));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending poll so no getMatchOds request is made after the fragment is
        // destroyed.
        handler.removeCallbacks(refreshDataRun);
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void setListener() {
        // Retry reruns initData, which shows the loading page and sends a fresh odds request.
        placeholderView.setPageErrorRetryListener(v -> {
            initData();
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab always closes the log panel and restores the list, even when the
                // same group was already shown.
                TouchVibrationManager.INSTANCE.vibrate();
                ll_index.setVisibility(View.GONE);
                cos_index.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                // The raw tab position is stored; it is mapped to a dataList index only when it is
                // used.
                currentIndex = position;
                updateRcv(toDataIndex(currentIndex));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A row click hides the tab header and list, shows the log panel, and requests that
        // company's odds log.
        rcvAdapter.setOnItemClickListener((adapter, view, position) -> {
            MatchOdsItem item = (MatchOdsItem) adapter.getItem(position);
            if (item == null) {
                return;
            }
            ll_index.setVisibility(View.VISIBLE);
            cos_index.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            String text = item.getCompanyName() + AppConstants.SEPARATOR + "变化-获胜者";
            // Only the company name is colored: characters from 0 to getCompanyName().length(), so
            // a 4-character name colors the first 4 characters and leaves the separator and suffix
            // plain.
            tv_index_title.setText(TextSpanUtils.createColorSpannable(getBaseActivity(), text, R.color.color_67B6FF, 0, item.getCompanyName().length()));
            // The loading page stays until the log observer calls hidePageLoading on success or
            // failure.
            showPageLoading();
            matchDetailVM.getMatchOdsLog(matchInfo.getMatchId(), item.getCompanyId());
        });

        iv_index_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reverse of the row-click swap: the log panel is hidden and the tab header
                // and list return.
                ll_index.setVisibility(View.GONE);
                cos_index.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j5;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void initVM() {
        matchDetailVM = getViewModel(MatchDetailVM.class);
    }

    @Override
    protected void onRefreshData() {
        //获取赔率
        matchDetailVM.getMatchOds(matchInfo.getMatchId(), dataList);
    }

    /**
     * Sends the same request as onRefreshData; it is posted only from the odds observer, so the
     * first poll waits for the first response.
     */
    private final Runnable refreshDataRun = new Runnable() {
        @Override
        public void run() {
            matchDetailVM.getMatchOds(matchInfo.getMatchId(), dataList);
        }
    };
}
