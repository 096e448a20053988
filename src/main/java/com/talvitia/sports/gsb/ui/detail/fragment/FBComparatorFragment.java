/*
 * Shows a side-by-side comparison of a match's host and guest teams: when goals tend to be scored,
 * league-table figures, recent-form rates and per-match result icon rows. newInstance stores a
 * MatchTeamInfo in the arguments, initVM reads it back and passes it to the view model, and
 * initView fills team names, logos and fixed chart styles from it. initData fires three
 * independent view-model requests, whose LiveData results the observers in observeEvent render.
 * bindEvent wires the count selector, three toggles, pull-to-refresh and error retry to repeat
 * those requests. The binding, the view model and matchTeamInfo are shared across these callbacks.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import app.config.AppConstants;
import app.schedule.FootballScoreManager;

import com.talvitia.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.talvitia.sports.baselib.api.entity.GoalDistributeResult;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.api.entity.TeamIntegralRank;
import com.talvitia.sports.baselib.api.entity.TeamIntegralRecord;
import com.talvitia.sports.baselib.api.entity.TeamRecentRecord;
import com.talvitia.sports.baselib.api.entity.TeamRecentRecordData;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.common.widget.PointsView;
import com.talvitia.sports.common.widget.RateBarView;
import com.talvitia.sports.common.widget.SelectorView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.databinding.ZbdBinding;
import com.talvitia.sports.gsb.ui.detail.vm.FBComparatorVM;
import com.talvitia.sports.widget.GlideDrawableLoader;
import com.talvitia.sports.widget.RangeSeekBar;

import launcher.MatchLibDetailLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The base class supplies ivDataDetail, placeholderView and smartRefreshLayout, and the dialog and
 * page loading helpers used here.
 */
public class FBComparatorFragment extends BaseAnaSubFragment {
    private FBComparatorVM vm;
    private ZbdBinding layout;
    /**
     * One loader instance is handed to all six team-name views through their factories, so they
     * share it instead of each building their own.
     */
    private GlideDrawableLoader logoLoader = new GlideDrawableLoader();
    /**
     * Set in initVM and read by initView and the detail-page click handler, so both rely on initVM
     * having assigned it first.
     */
    private MatchTeamInfo matchTeamInfo;

    /**
     * The info is passed as a Serializable under the "data" key, which initVM reads back with the
     * same key.
     */
    public static FBComparatorFragment newInstance(MatchTeamInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",info);
        FBComparatorFragment fragment = new FBComparatorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns 0 because the content comes from the view binding inflated in initContentLayout
     * rather than from a layout resource id.
     */
    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected void initContentLayout(NestedScrollView container) {
        // Passing true attaches the inflated binding root directly to the scroll container, so no
        // separate addView call is needed.
        layout = ZbdBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
    }

    @Override
    protected void bindEvent() {

        // Opens the league data detail page for the current match's league and season, with 1 as
        // the first constructor argument.
        ivDataDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchLibDetailLauncher.launch(getActivity(), new MatchLibDetailParams(1, matchTeamInfo.getLeagueId(), matchTeamInfo.getSeasonId()));
                FootballScoreManager.getInstance().setLastLoadTime(0L);
            }
        });

        // Retry and refresh both put the three toggles and the count selector back to their
        // defaults before reloading. This keeps the controls matching loadData, which always asks
        // for 6 matches with both flags false; without the reset, the controls could show a state
        // the new data doesn't reflect.
        placeholderView.setPageErrorRetryListener(v -> {
            //原先选中的全部重置为初始状态
            layout.selectorViewC.setSelected(false);
            layout.selectorViewB.setSelected(false);
            layout.selectorViewA.setSelected(false);
            // The NoAction variant changes the selection without firing the item click listener,
            // so no extra recent-records request goes out alongside the one from initData.
            layout.selector.setSelectItemNoAction(0);
            layout.recordDetailsC.setTipText("（近6场，由远及近）");
            initData();
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //原先选中的全部重置为初始状态
                layout.selectorViewC.setSelected(false);
                layout.selectorViewB.setSelected(false);
                layout.selectorViewA.setSelected(false);
                layout.selector.setSelectItemNoAction(0);
                layout.recordDetailsC.setTipText("（近6场，由远及近）");
                initData();
            }
        });
        // Toggling this view requests only the goal distribution again, passing the new toggle
        // state as the flag.
        layout.selectorViewC.addSelectedListener(v -> {
            //重新获取进球分布
            showDialogLoading();
            vm.getGoalDistribute(v);
        });

        // The request combines all three controls: the count comes from the clicked index, and the
        // two flags are read from the current state of toggles B and A. For example, clicking
        // index 1 with B on and A off requests 10 matches with true and false.
        layout.selector.setOnItemClickListener(v -> {
            //选中几次对阵记录
            showDialogLoading();
            // The tip uses the selected item's own label, so picking the "10场" item puts "10场"
            // into the format string.
            layout.recordDetailsC.setTipText(String.format("（近%s，由远及近）",layout.selector.getCurrentSelectedName()));
            vm.getAllRecentRecords(indexToSize(v), layout.selectorViewB.isSelected(), layout.selectorViewA.isSelected());
        });

        // Like the count selector, this rebuilds the full request: the current count index goes
        // through indexToSize, and toggle A's state is read live.
        layout.selectorViewB.addSelectedListener(v -> {
            showDialogLoading();
            vm.getAllRecentRecords(indexToSize(layout.selector.getCurrentSelected()), v, layout.selectorViewA.isSelected());
        });

        // Mirrors toggle B's handler, with this toggle's new value passed as the last argument and
        // B's state read from the view.
        layout.selectorViewA.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean v) {
                showDialogLoading();
                vm.getAllRecentRecords(indexToSize(layout.selector.getCurrentSelected()), layout.selectorViewB.isSelected(), v);
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // The background is reset on every call, so each caller gets the placeholder with a
        // transparent background.
        placeholderView.setBackgroundResource(R.color.transparent);
        return placeholderView;
    }

    /**
     * 获取数据
     */
    @Override
    protected void initData() {
        //显示正在加载中
        showPageLoading();
        // Page-level loading is shown here, while the selector handlers use dialog loading
        // instead, so a partial reload doesn't replace the whole page.
        loadData();
    }

    /**
     * The three requests are independent, and each observer clears loading on its own result, so
     * whichever response arrives first hides the loading state.
     */
    private void loadData() {
        //进球分布数据
        vm.getGoalDistribute(false);

        //获取积分排名数据
        vm.getTeamIntegralRank();

        //近期战绩数据  6场
        vm.getAllRecentRecords(6, false, false);
    }

    @Override
    protected void initVM() {
        // If there are no arguments, matchTeamInfo stays null and the view model never receives
        // it. A null value under "data" is replaced with an empty MatchTeamInfo so later getter
        // calls have an object to work on.
        vm = getViewModel(FBComparatorVM.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            matchTeamInfo = (MatchTeamInfo) bundle.get("data");
            if (matchTeamInfo == null) {
                matchTeamInfo = new MatchTeamInfo();
            }
            vm.setInfo(matchTeamInfo);
        }
    }

    @Override
    protected void initView() {
        // All header views are filled from matchTeamInfo, so this assumes initVM has already
        // assigned it.
        super.initView();

        //胜率、让球的标题文案
        layout.pointsViewA.getTvName().setText(AppConstants.WIN_RATE + "%");
        layout.pointsViewD.getTvName().setText(AppConstants.HANDICAP_WIN_RATE + "（" + AppConstants.HANDICAP_LOSE_RATE + "）%");

        //主队图标以及名称
        layout.powerTextViewF.setImageLoaderFactory(() -> logoLoader);
        layout.powerTextViewH.setImageLoaderFactory(() -> logoLoader);
        layout.powerTextViewB.setImageLoaderFactory(() -> logoLoader);
        // The host logo is drawn on the left of all three host name views. The guest views below
        // use the right side, except G, which uses the left.
        layout.powerTextViewF.setDrawableLeft(matchTeamInfo.getHostTeamLogo());
        layout.powerTextViewH.setDrawableLeft(matchTeamInfo.getHostTeamLogo());
        layout.powerTextViewB.setDrawableLeft(matchTeamInfo.getHostTeamLogo());
        // Each of the three record-detail blocks gets the host logo on its home side and the guest
        // logo on its away side.
        ImageLoader.loadMipmapPlaceholder(getContext(), matchTeamInfo.getHostTeamLogo(), layout.recordDetailsC.getHomeLogo());
        ImageLoader.loadMipmapPlaceholder(getContext(), matchTeamInfo.getHostTeamLogo(), layout.recordDetailsA.getHomeLogo());
        ImageLoader.loadMipmapPlaceholder(getContext(), matchTeamInfo.getHostTeamLogo(), layout.recordDetailsB.getHomeLogo());

        //客队图标以及logo
        layout.powerTextViewG.setImageLoaderFactory(() -> logoLoader);
        layout.powerTextViewD.setImageLoaderFactory(() -> logoLoader);
        layout.powerTextViewC.setImageLoaderFactory(() -> logoLoader);
        layout.powerTextViewG.setDrawableLeft(matchTeamInfo.getGuestTeamLogo());
        layout.powerTextViewD.setDrawableRight(matchTeamInfo.getGuestTeamLogo());
        layout.powerTextViewC.setDrawableRight(matchTeamInfo.getGuestTeamLogo());
        ImageLoader.loadMipmapPlaceholder(getContext(), matchTeamInfo.getGuestTeamLogo(), layout.recordDetailsA.getAwayLogo());
        ImageLoader.loadMipmapPlaceholder(getContext(), matchTeamInfo.getGuestTeamLogo(), layout.recordDetailsC.getAwayLogo());
        ImageLoader.loadMipmapPlaceholder(getContext(), matchTeamInfo.getGuestTeamLogo(), layout.recordDetailsB.getAwayLogo());


        //队名文本
        layout.powerTextViewF.setText(matchTeamInfo.getHostTeamName());
        layout.powerTextViewH.setText(matchTeamInfo.getHostTeamName());
        layout.powerTextViewB.setText(matchTeamInfo.getHostTeamName());

        layout.powerTextViewG.setText(matchTeamInfo.getGuestTeamName());
        layout.powerTextViewD.setText(matchTeamInfo.getGuestTeamName());
        layout.powerTextViewC.setText(matchTeamInfo.getGuestTeamName());


        // The item order must match indexToSize: index 0, 1 and 2 map to 6, 10 and 20 matches.
        layout.selector.setItems("6场", "10场", "20场");
        // This selection uses the acting variant, unlike the NoAction call in the reset path.
        layout.selector.setSelectItem(0);

        //-----------------------近期战绩数据--------------------
        layout.recordDetailsC.showTip();
        layout.recordDetailsC.setTipText("（近6场，由远及近）");
        // Each block maps chart keys 1, -1 and 0 to the positive, negative and neutral icon
        // drawables. The same three keys are set on all three blocks so their icon rows look
        // alike.
        layout.recordDetailsC.setChartStyle(1, R.drawable.record_icon_positive);
        layout.recordDetailsA.setChartStyle(1, R.drawable.record_icon_positive);
        layout.recordDetailsB.setChartStyle(1, R.drawable.record_icon_positive);


        layout.recordDetailsC.setChartStyle(-1, R.drawable.record_icon_negative);
        layout.recordDetailsA.setChartStyle(-1, R.drawable.record_icon_negative);
        layout.recordDetailsB.setChartStyle(-1, R.drawable.record_icon_negative);


        layout.recordDetailsC.setChartStyle(0, R.drawable.record_icon_neutral);
        layout.recordDetailsA.setChartStyle(0, R.drawable.record_icon_neutral);
        layout.recordDetailsB.setChartStyle(0, R.drawable.record_icon_neutral);

    }

    @Override
    protected void observeEvent() {
        super.observeEvent();

        // Every observer hides both loading styles and ends the refresh, because the request may
        // have come from initData, a selector or pull-to-refresh.
        vm.goalDistribute.observe(this, new LiveDataObserver<GoalDistributeResult>() {
            @Override
            public void onSuccess(GoalDistributeResult goalDistributeResult) {
                //进球分布数据
                hideDialogLoading();
                hidePageLoading();
                smartRefreshLayout.finishRefresh();
                // getMostGoalPeriod holds 1-based 15-minute period numbers, which setScoringPeriod
                // turns into minute ranges.
                setScoringPeriod(goalDistributeResult.getMostGoalPeriod());
                layout.textViewC.setText(goalDistributeResult.getHostTeamTotalGoal());
                layout.textViewB.setText(goalDistributeResult.getGuestTeamTotalGoal());
                layout.periodResultViewB.setHighText(goalDistributeResult.getHostTeamGoalDistribute().getMaxPart());
                layout.periodResultViewA.setHighText(goalDistributeResult.getGuestTeamGoalDistribute().getMaxPart());
                // Both team distributions feed their period bar as tick-mark text, with the
                // largest part shown as the highlighted text.
                layout.periodResultViewB.setTickMarkTextArray(goalDistributeResult.getHostTeamGoalDistribute().toArray());
                layout.periodResultViewA.setTickMarkTextArray(goalDistributeResult.getGuestTeamGoalDistribute().toArray());
            }

            @Override
            public void onFailed(int code, String msg) {
                // Every failure goes through onFailTime, so all three streams clear loading the
                // same way.
                super.onFailed(code, msg);
                onFailTime(code, msg);
            }
        });
        vm.allRecentRecords.observe(this, new LiveDataObserver<TeamRecentRecord>() {
            @Override
            public void onSuccess(TeamRecentRecord teamMatchRecord) {
                hideDialogLoading();
                hidePageLoading();
                smartRefreshLayout.finishRefresh();
                //近期战绩以及总进球信息
                TeamRecentRecordData homeData = teamMatchRecord.getHomeTeamRecord();
                TeamRecentRecordData awayData = teamMatchRecord.getAwayTeamRecord();

                //总进球率
                setRankItemData(layout.pointsViewC, homeData.getHostGoalsRate(), awayData.getHostGoalsRate(),
                        getLeftValue(homeData.getTotalGoals(), homeData.getPointsGetPerGame()),
                        getRightValue(awayData.getTotalGoals(), awayData.getPointsGetPerGame()), false);

                //总失球率
                setRankItemData(layout.pointsViewF, homeData.getHostLoseGoalsRate(), awayData.getHostLoseGoalsRate(),
                        getLeftValue(homeData.getTotalLoseGoals(), homeData.getPointsLostPerGame()),
                        getRightValue(awayData.getTotalLoseGoals(), awayData.getPointsLostPerGame()), false);

                //胜率
                String wrateLeft = homeData.getWRate();
                if (isEmpty(wrateLeft)) {
                    wrateLeft = "-";
                }
                String wrateRight = awayData.getWRate();
                if (isEmpty(wrateRight)) {
                    wrateRight = "-";
                }
                setRankItemData(layout.pointsViewA, UiUtils.parseIntSafe(homeData.getWRate()) / 100.0f,
                        UiUtils.parseIntSafe(awayData.getWRate()) / 100.0f, wrateLeft, wrateRight, false);

                //让球数据
                setRankItemData(layout.pointsViewD, UiUtils.parseIntSafe(homeData.getAsiaRate()) / 100.0f,
                        UiUtils.parseIntSafe(awayData.getAsiaRate()) / 100.0f,
                        getLeftValue(homeData.getAsiaRate(), homeData.getAsiaLostRate()),
                        getRightValue(awayData.getAsiaRate(), awayData.getAsiaLostRate()), false);

                //让球连续情况
                if (!isEmpty(homeData.getContinuousStatus())) {
                    layout.pointsViewD.getTvDuplicateSeqLeft().setVisibility(View.VISIBLE);
                    layout.pointsViewD.getTvDuplicateSeqLeft().setText(homeData.getContinuousStatus());
                    checkColor(homeData.getContinuousStatus(), layout.pointsViewD.getTvDuplicateSeqLeft());
                } else {
                    layout.pointsViewD.getTvDuplicateSeqLeft().setVisibility(View.GONE);
                }

                if (!isEmpty(awayData.getContinuousStatus())) {
                    layout.pointsViewD.getTvDuplicateSeqRight().setVisibility(View.VISIBLE);
                    layout.pointsViewD.getTvDuplicateSeqRight().setText(awayData.getContinuousStatus());
                    checkColor(awayData.getContinuousStatus(), layout.pointsViewD.getTvDuplicateSeqRight());
                } else {
                    layout.pointsViewD.getTvDuplicateSeqRight().setVisibility(View.GONE);
                }

                //大小率
                String dxLeft = homeData.getDxRate();
                if (isEmpty(dxLeft)) {
                    dxLeft = "-";
                }
                String dxRight = awayData.getDxRate();
                if (isEmpty(dxRight)) {
                    dxRight = "-";
                }
                // Parsed the same way as the win rate: the integer percentage divided by 100 gives
                // the bar fraction.
                setRankItemData(layout.pointsViewE, UiUtils.parseIntSafe(homeData.getDxRate()) / 100.0f,
                        UiUtils.parseIntSafe(awayData.getDxRate()) / 100.0f, dxLeft, dxRight, false);

                // Only the home lists go through reverseList; the away lists are shown in the
                // order received. Lists of up to 10 entries are reversed in place, so homeData's
                // own list is changed as well.
                List<String> winList = reverseList(homeData.getWinList());
                layout.recordDetailsC.getHomeChat().setStringIcons(winList);
                layout.recordDetailsC.getAwayChat().setStringIcons(awayData.getWinList());

                //让球
                List<String> letList = reverseList(homeData.getAsiaList());
                layout.recordDetailsA.getHomeChat().setStringIcons(letList);
                layout.recordDetailsA.getAwayChat().setStringIcons(awayData.getAsiaList());

                //大小
                List<String> scoreList = reverseList(homeData.getDxList());
                layout.recordDetailsB.getHomeChat().setStringIcons(scoreList);
                layout.recordDetailsB.getAwayChat().setStringIcons(awayData.getDxList());
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                onFailTime(code, msg);
            }
        });
        vm.integralRank.observe(this, new LiveDataObserver<TeamIntegralRecord>() {
            @Override
            public void onSuccess(TeamIntegralRecord rankData) {
                hideDialogLoading();
                hidePageLoading();
                smartRefreshLayout.finishRefresh();
                //获取积分排名数据
                TeamIntegralRank homeData = rankData.getHomeTeamRecord();
                TeamIntegralRank awayData = rankData.getAwayTeamRecord();

                //联赛 积分：联赛排名        得分率
                setRankItemData(layout.pointsViewG, homeData.getHostScoreRate(), awayData.getHostScoreRate(),
                        getDulValue(homeData.getScore(), homeData.getRank()), getDulValue(awayData.getScore(), awayData.getRank()));

                //胜/负/平
                setRankItemData(layout.pointsViewK, homeData.getWRate(), awayData.getWRate(),
                        getDulValue(homeData.getWinNum(),homeData.getLoseNum(),homeData.getDrawNum()),
                        getDulValue(awayData.getWinNum(),awayData.getLoseNum(),awayData.getDrawNum()));

                // The remaining rows pair each total with its per-game average in the mirrored
                // left and right formats, all sharing the same hide-when-empty rule.
                setRankItemData(layout.pointsViewL, homeData.getHostGoalsRate(), awayData.getHostGoalsRate(),
                        getLeftValue(homeData.getTotalGoals(),homeData.getAvgGoals()),getRightValue(awayData.getTotalGoals(),awayData.getAvgGoals()));

                setRankItemData(layout.pointsViewH, homeData.getHostLoseGoalsRate(), awayData.getHostLoseGoalsRate(),
                        getLeftValue(homeData.getLoseGoals(),homeData.getAvgLoseGoals()),getRightValue(awayData.getLoseGoals(),awayData.getAvgLoseGoals()));

                setRankItemData(layout.pointsViewI, homeData.getHostPenaltiesRate(), awayData.getHostPenaltiesRate(),
                        getLeftValue(homeData.getPenalties(),homeData.getAvgPenalties()),getRightValue(awayData.getPenalties(),awayData.getAvgPenalties()));

                setRankItemData(layout.pointsViewJ, homeData.getHostGoalKicksRate(), awayData.getHostGoalKicksRate(),
                        getLeftValue(homeData.getGoalKicks(),homeData.getAvgGoalKicks()),getRightValue(awayData.getGoalKicks(),awayData.getAvgGoalKicks()));

                setRankItemData(layout.pointsViewB, homeData.getHostShotsOnGoalRate(), awayData.getHostShotsOnGoalRate(),
                        getLeftValue(homeData.getShotsOnGoal(),homeData.getAvgShotsOnGoal()),getRightValue(awayData.getShotsOnGoal(),awayData.getAvgShotsOnGoal()));
            }


            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                onFailTime(code, msg);
            }
        });
    }

    /**
     * Loading is always cleared, but the error page appears only when the network is unavailable.
     * Any other failure leaves whatever content is already on screen.
     */
    public void onFailTime(int code, String msg) {
        hideDialogLoading();
        hidePageLoading();
        smartRefreshLayout.finishRefresh();
        if (!NetworkUtils.isNetworkAvailable()) {
            showPageError(msg);
        }
    }


    /**
     * 设置最易进球时间段，每段15分钟
     */
    private void setScoringPeriod(List<Integer> value) {
        // With no periods, the bar is cleared and a fixed zero range is shown, so an old highlight
        // doesn't stay on screen.
        if (value == null || value.size() == 0) {
            layout.rangeSeekBar.setProgress(null);
            layout.textViewA.setText("两队最易进球时间段为" + "00‘-00’");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("两队最易进球时间段为");
        List<RangeSeekBar.ProgressRange> progressRanges = new ArrayList<>(value.size());
        for (int i = 0; i < value.size(); i++) {
            if (i != 0) {
                stringBuilder.append("，");
            }
            // Each entry is a 1-based 15-minute period. For example, 3 gives start (3-1)*15=30 and
            // end 45, written as "30'-45'". 1 gives start 0, written "00'-15'". A value of 0 or
            // below uses start 0 but keeps end at value*15.
            int startTime = (value.get(i) > 0 ? value.get(i) - 1 : 0) * 15;
            int endTime = value.get(i) * 15;
            if (startTime == 0) {
                stringBuilder.append("00");
            } else {
                stringBuilder.append(startTime);
            }
            stringBuilder.append("'-").append(endTime).append("'");
            // Each period becomes its own highlighted range on the seek bar, so periods that
            // aren't next to each other show as separate segments.
            progressRanges.add(new RangeSeekBar.ProgressRange(startTime, endTime));
        }
        layout.rangeSeekBar.setProgress(progressRanges);
        layout.textViewA.setText(stringBuilder.toString());
    }

    /**
     * Joins two values as "a/b", using "-" for any empty side. If both are empty it returns a
     * single "-", which setRankItemData's hide check relies on.
     */
    private String getDulValue(String value1, String value2) {
        if (isEmpty(value1) && isEmpty(value2)) {
            return "-";
        }
        return String.format("%s/%s", isEmpty(value1) ? "-" : value1, isEmpty(value2) ? "-" : value2);
    }

    /**
     * Three-value form of the above: "a/b/c", or a single "-" only when all three are empty.
     */
    private String getDulValue(String value1, String value2, String value3) {
        if (isEmpty(value1) && isEmpty(value2) && isEmpty(value3)) {
            return "-";
        }
        return String.format("%s/%s/%s",
                isEmpty(value1) ? "-" : value1,
                isEmpty(value2) ? "-" : value2,
                isEmpty(value3) ? "-" : value3);
    }

    /**
     * Host-side format "total(average)", for example "12(2.0)". When both parts are empty it
     * returns "-" so the row can be recognised as empty.
     */
    private String getLeftValue(String value1, String value2) {
        if (isEmpty(value1) && isEmpty(value2)) {
            return "-";
        }
        return String.format("%s(%s)",
                isEmpty(value1) ? "-" : value1, isEmpty(value2) ? "-" : value2);
    }

    /**
     * Guest-side mirror with the bracket first, for example "(2.0)12", so each average sits next
     * to the centre of the row.
     */
    private String getRightValue(String value1, String value2) {
        if (isEmpty(value1) && isEmpty(value2)) {
            return "-";
        }
        return String.format("(%s)%s", isEmpty(value2) ? "-" : value2, isEmpty(value1) ? "-" : value1);
    }

    /**
     * Turns a selector index into a match count. Any index outside 0 to 2 falls back to 6, the
     * default count.
     */
    private int indexToSize(int index) {
        switch (index) {
            case 0:
                return 6;
            case 1:
                return 10;
            case 2:
                return 20;
        }
        return 6;
    }

    /**
     * Cuts the list into consecutive chunks of subListSize, with a shorter last chunk. For
     * example, 23 items with size 10 gives [0,10), [10,20) and [20,23). The chunks are subList
     * views backed by the original list. subListSize must be positive, because 0 would never move
     * i forward.
     */
    public static List<List<String>> splitIntoSubLists(List<String> originalList, int subListSize) {
        List<List<String>> subLists = new ArrayList<>();
        int listSize = originalList.size();
        for (int i = 0; i < listSize; i += subListSize) {
            int endIndex = Math.min(i + subListSize, listSize);
            subLists.add(originalList.subList(i, endIndex));
        }
        return subLists;
    }

    /**
     * Up to 10 entries are reversed in place and the same list is returned. Longer lists are
     * reversed chunk by chunk and copied into a new list: 12 items a..l become j..a followed by
     * l,k. Because the chunks are views, the original list's order is changed as well. The list
     * must not be null.
     */
    public static List<String> reverseList(List<String> list) {
        if (list.size() <= 10) {
            Collections.reverse(list);
        } else {
            List<List<String>> subs = splitIntoSubLists(list, 10);
            for (List<String> item : subs) {
                Collections.reverse(item);
            }
            List<String> temp = new ArrayList<>();
            for (List<String> item : subs) {
                temp.addAll(item);
            }
            list = temp;
        }
        return list;
    }

    /**
     * 连续状态中含有胜的文案时显示红色，否则显示普通颜色
     */
    private void checkColor(String status, TextView view) {
        if (status.contains(AppConstants.WIN)) {
            view.setTextColor(getResources().getColor(R.color.win_red));
        } else {
            view.setTextColor(getResources().getColor(R.color.skin_74829B_66FFFFFF));
        }
    }

    /**
     * The shorter overload turns on auto-hiding, so a row whose two texts are both "-" disappears.
     */
    private void setRankItemData(PointsView view, float rate1, float rate2,
                                 String homeValue, String awayValue) {
        setRankItemData(view, rate1, rate2, homeValue, awayValue, true);
    }

    /**
     * @param view       ui
     * @param rate1      home
     * @param rate2      away
     * @param appearance 是否是全为 - 时候，自动隐藏
     */
    private void setRankItemData(PointsView view, float rate1, float rate2,
                                 String homeValue, String awayValue, boolean appearance) {
        // Hides only when both sides are exactly "-" and hiding is requested; a single missing
        // side still shows the row.
        if (("-".equals(homeValue) && "-".equals(awayValue)) && appearance) {
            view.setVisibility(View.GONE);
            return;
        }

        // Visibility is set back explicitly because a row hidden by an earlier load must reappear
        // when data arrives.
        view.setVisibility(View.VISIBLE);
        // Bar styles are chosen before the rates are applied, so each bar is drawn with the style
        // that matches the comparison.
        resetItemResource(view.getHomeRateBar(), view.getAwayRateBar(), rate1, rate2);
        view.getHomeRateBar().setRate(rate1);
        view.getAwayRateBar().setRate(rate2);
        view.getTvHome().setText(homeValue);
        view.getTvAway().setText(awayValue);
    }

    /**
     * 重新设置资源
     */
    private void resetItemResource(RateBarView rateBarView1, RateBarView rateBarView2, float rate1, float rate2) {
        // The larger rate gets the high drawable on its side. On a tie, both get the low drawable,
        // for example 0.5 against 0.5.
        if (rate1 > rate2) {
            rateBarView1.setHigh(R.drawable.rate_bar_home_high);
            rateBarView2.setHigh(R.drawable.rate_bar_away_low);
        } else if (rate1 < rate2) {
            rateBarView1.setHigh(R.drawable.rate_bar_home_low);
            rateBarView2.setHigh(R.drawable.rate_bar_away_high);
        } else {
            rateBarView1.setHigh(R.drawable.rate_bar_home_low);
            rateBarView2.setHigh(R.drawable.rate_bar_away_low);
        }
    }

    /**
     * Only null or zero length counts as empty; a string of spaces counts as a value.
     */
    public boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
