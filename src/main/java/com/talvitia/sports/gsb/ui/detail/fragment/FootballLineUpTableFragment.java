/*
 * Shows one team's lineup table for a match: the coach's logo and name sit above a player list,
 * and a switch flips that list between this match and the season. initData reads isHost, matchId,
 * teamId and seasonId from the arguments newInstance writes, starts both loads on
 * FootballLineupTableVM, and subscribes to a timed refresh event. When playerListLiveData
 * delivers, updateData fills the coach header and picks the list that matches the switch. The
 * switch's listener later swaps lists using data the view model already holds, without a new
 * request. Pull-to-refresh, the error retry and the timed event all call reload.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.FootballLineupThisMatchData;
import com.talvitia.sports.baselib.api.data.FootballPlayerListBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.SwitchView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.adapter.FootballLineUpThisAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.FootballLineupTableVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import event.RefreshRateEvent;

import java.util.List;

/**
 * 足球阵容表单
 */
public class FootballLineUpTableFragment extends BaseRefreshFragment {
    private FootballLineupTableVM footballLineupTableVM;

    private FootballLineUpThisAdapter mAdapter;
    private ImageView mLogo;
    private TextView mName;
    private SwitchView mSwitchView;
    private RecyclerView mRecyclerList;
    private SmartRefreshLayout mRefreshLayout;
    private PlaceholderView placeholderView;

    private NestedScrollView scrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.zbk;
    }

    /**
     * isHost tells the view model which side to read; matchId drives the lineup request, and
     * teamId with seasonId drives the season request.
     */
    public static FootballLineUpTableFragment newInstance(boolean isHost, int matchId, String teamId, int seasonId) {
        FootballLineUpTableFragment fragment = new FootballLineUpTableFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHost", isHost);
        bundle.putInt("matchId", matchId);
        bundle.putString("teamId", teamId);
        bundle.putInt("seasonId", seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initVM() {
        super.initVM();
        footballLineupTableVM = getViewModel(FootballLineupTableVM.class);
    }

    @Override
    protected void initData() {
        // Starts unchecked, so the first list shown is this match's lineup.
        mSwitchView.setChecked(false);
        mRecyclerList.setVisibility(View.VISIBLE);
        mAdapter = new FootballLineUpThisAdapter();
        mRecyclerList.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerList.setAdapter(mAdapter);
        mRecyclerList.setNestedScrollingEnabled(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            boolean isHost = arguments.getBoolean("isHost");
            int matchId = arguments.getInt("matchId");
            String teamId = arguments.getString("teamId");
            int seasonId = arguments.getInt("seasonId");
            // The loading page stays up until updateData or setError hides it.
            showPageLoading();
            footballLineupTableVM.setHost(isHost);
            footballLineupTableVM.loadMatchLineup(matchId);
            footballLineupTableVM.loadThisSeasonData(teamId, seasonId);
            // Subscribed only when arguments exist, so a fragment without arguments neither loads
            // nor refreshes on a timer.
            intervalLoad();
        }
    }

    @Override
    protected void initView() {
        scrollView = findView(R.id.l6n);
        mRefreshLayout = findView(R.id.lz);
        placeholderView = findView(R.id.l9);
        mLogo = findView(R.id.l6f);
        mName = findView(R.id.l6i);
        mSwitchView = findView(R.id.l6z);
        mRecyclerList = findView(R.id.l6w);
        // Retry on the error page reloads through the view model, the same path as
        // pull-to-refresh.
        placeholderView.setPageErrorRetryListener(v -> footballLineupTableVM.reload());
        initRefreshView();
        // Load-more is off because the list arrives whole; only refresh applies.
        enableLoadMore(false);
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // Only the player list is observed. Its arrival is the signal to redraw, and both lineup
        // lists are then read back from the view model.
        footballLineupTableVM.playerListLiveData.observe(this, new LiveDataObserver<FootballPlayerListBean>() {
            @Override
            public void onFailed(int errorCode, String message) {
                super.onFailed(errorCode, message);
                setError(errorCode, message);
            }

            @Override
            public void onSuccess(FootballPlayerListBean data) {
                updateData(data, true);
            }
        });
    }

    /**
     * Clears the loading page and ends any running refresh before showing the error page, so no
     * spinner stays over it.
     */
    public void setError(int errorCode, String errorMessage) {
        hidePageLoading();
        stopRefresh();
        showPageError(errorMessage);
    }

    /**
     * Besides showing the placeholder, hides the list and sets fillViewport so the empty view
     * stretches to the scroll view's height. The switch listener sets it back to false when data
     * returns.
     */
    @Override
    public void showPageEmpty(String emptyMessage) {
        super.showPageEmpty(emptyMessage);
        mRecyclerList.setVisibility(View.GONE);
        scrollView.setFillViewport(true);
    }

    /**
     * When setNewData is true the response is fresh, and only then are the coach logo and name
     * replaced. Either way the refresh indicator stops and the list is chosen by the switch:
     * checked reads the season data, unchecked reads this match.
     */
    public void updateData(FootballPlayerListBean data, boolean setNewData) {
        if (setNewData) {
            hidePageLoading();
            ImageLoader.loadMipmapPlaceholder(mContext, data.coachPic, mLogo);
            mName.setText(data.coachName);
        }

        stopRefresh();
        List<FootballLineupThisMatchData> memberData;
        if (mSwitchView.isChecked()) {
            memberData = footballLineupTableVM.getSeasonsMatchData();

        } else {
            memberData = footballLineupTableVM.getThisMatchData();
        }

        if (memberData != null && !memberData.isEmpty()) {
            hidePageLoading();
            mRecyclerList.setVisibility(View.VISIBLE);
            mAdapter.setNewData(memberData);

        } else {
            // A null or empty list shows the empty page with a blank message.
            showPageEmpty("");
        }
    }

    /**
     * Each RefreshRateEvent posted under this key triggers a full reload. The fragment is the
     * lifecycle owner, so events stop reaching it once it is destroyed; the timing comes from the
     * event's sender.
     */
    private void intervalLoad() {
        LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshRateEvent.class).observe(this, event -> {
            footballLineupTableVM.reload();
        });
    }

    @Override
    protected void bindEvent() {
        // A toggle only re-reads lists already loaded in the view model. Unlike updateData, an
        // empty result here shows the R.string.fa message, and a non-empty one resets fillViewport
        // to false.
        mSwitchView.setOnClickCheckedListener(() -> {
            List<FootballLineupThisMatchData> memberData;
            if (mSwitchView.isChecked()) {
                memberData = footballLineupTableVM.getSeasonsMatchData();

            } else {
                memberData = footballLineupTableVM.getThisMatchData();
            }

            if (memberData != null && !memberData.isEmpty()) {
                hidePageLoading();
                mRecyclerList.setVisibility(View.VISIBLE);
                scrollView.setFillViewport(false);
                mAdapter.setNewData(memberData);
            } else {
                showPageEmpty(AppUtils.getString2(R.string.fa));
            }
        });
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh reloads both lists; the result arrives through the playerListLiveData
        // observer.
        footballLineupTableVM.reload();
    }
}
