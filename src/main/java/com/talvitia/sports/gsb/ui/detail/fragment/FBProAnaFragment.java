/*
 * Builds a football analysis tab for one match with four data blocks: goal distribution, goal
 * totals with two ring charts, trends, and a two-table score list. initVM reads the MatchTeamInfo
 * stored by newInstance and passes it to FBProAnaVM. initView wires each block's title, count
 * selector, same-team toggle and table, and initData or loadData then asks the view model for all
 * four blocks. observeEvent sends each LiveData result to a success or failure method that hides
 * the loaders and updates one adapter or chart. Selector clicks, toggles, pull-to-refresh and
 * error retry all request again through the same view model calls.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.chart.bean.RoseChartBean;

import skin.ColorUtils2;

import app.config.AppConstants;

import com.talvitia.sports.baselib.utils.DensityUtils;

import com.talvitia.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.talvitia.sports.baselib.api.data.HotScoreBottomData;
import com.talvitia.sports.baselib.api.entity.BaseGoalInfo;
import com.talvitia.sports.baselib.api.entity.Bdan;
import com.talvitia.sports.baselib.api.entity.Distribution;
import com.talvitia.sports.baselib.api.entity.GoalInfo;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.api.entity.Trend;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.common.widget.SelectorView;
import com.talvitia.sports.common.widget.TableList;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.adapter.BdanBarAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.GoalDistributionAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.GoalTimeAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.HotScoreBottomAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.TrendPieAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.FBProAnaVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports7.chartlib.view.piechart.PieChart;

import span.SpanUtils;

import launcher.MatchLibDetailLauncher;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.schedule.FootballScoreManager;

/**
 * 足球 专业分析
 */
public class FBProAnaFragment extends BaseAnaSubFragment {
    /**
     * Created in initVM; every request and all five LiveData streams watched in observeEvent go
     * through this view model.
     */
    private FBProAnaVM fbProAnaVM;
    /**
     * Host side of the goal totals block: drawGoalTopLayout fills this chart and the two texts
     * below from the host scored and lost totals.
     */
    private PieChart pieChartGoalSumHost;
    private TextView tvGoalSumProHost;
    private TextView tvGoalSumHost;

    /**
     * Guest counterpart of the host fields above, filled the same way from the guest totals.
     */
    private PieChart pieChartGoalSumGuest;
    private TextView tvGoalSumProGuest;
    private TextView tvGoalSumGuest;
    private TextView titleTime;
    private TableList tableTime;
    private TextView titleNum;
    private TableList tableNum;
    /**
     * Count selector for the distribution table; every request made from it maps index 0 to "10"
     * and any other index to "20".
     */
    private Selector selectorTImeNum;
    private Selector selectorNum;
    private GoalDistributionAdapter adapterTime;
    private GoalTimeAdapter adapterNum;
    /**
     * Distribution toggle; unlike the other three toggles, its state is passed as the third
     * request argument, not the second.
     */
    private SelectorView selectorTimeSameTeam;
    private SelectorView selectorNumberSameTeam;

    private Selector selectorBdan;
    private TextView titleBdan;
    private SelectorView selectorBobanSameTeam;
    private TextView titleTrend;
    private Selector selectorTrend;
    private SelectorView selectorTrendSameTeam;
    private TableList tableTrend;
    private BdanBarAdapter adapterHosScoreTop;
    private HotScoreBottomAdapter adapterHosScore;
    private TableList tableHosScoreTop;
    private TableList tableHosScore;

    private TrendPieAdapter adapterTrend;
    /**
     * Set in initVM, or replaced by an empty instance when absent; initView reads team names from
     * it, so initVM must have run first.
     */
    private MatchTeamInfo matchTeamInfo;

    /**
     * Stores the match under the "data" key that initVM reads back, so the two keys must stay
     * equal.
     */
    public static FBProAnaFragment newInstance(MatchTeamInfo matchTeamInfo) {
        FBProAnaFragment fragment = new FBProAnaFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", matchTeamInfo);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getContentLayoutId() {

        return R.layout.zbh;
    }

    @Override
    protected void initView() {
        super.initView();
        // ivDataDetail is inherited; it is made visible here so the click handler set in bindEvent
        // can be reached.
        ivDataDetail.setVisibility(View.VISIBLE);

        // Each block is a container whose title, count selector and toggle share the child ids
        // zdw, lua and lue, so every lookup goes through its container first.
        titleTime = findView(R.id.l9d).findViewById(R.id.zdw);
        tableTime = findView(R.id.l9h);
        selectorTimeSameTeam = findView(R.id.l9d).findViewById(R.id.lue);
        selectorTImeNum = findView(R.id.l9d).findViewById(R.id.lua);
        // Items are added before setSelectItem(0), so index 0 is the first label and index 1 the
        // second, matching the "10"/"20" mapping in the requests.
        selectorTImeNum.addItemViews(R.layout.zp3, "10场", "20场");
        selectorTImeNum.setSelectItem(0);
        titleTime.setText(AppUtils.getString2(R.string.ov));
        adapterTime = new GoalDistributionAdapter();
        tableTime.setAdapter(adapterTime);


        titleTrend = findView(R.id.l9n).findViewById(R.id.zdw);
        selectorTrend = findView(R.id.l9n).findViewById(R.id.lua);
        selectorTrendSameTeam = findView(R.id.l9n).findViewById(R.id.lue);
        tableTrend = findView(R.id.l9f);
        titleTrend.setText(AppConstants.TREND_TITLE);
        selectorTrend.addItemViews(R.layout.zp3, "10场", "20场");
        selectorTrend.setSelectItem(0);
        // Team names are fixed into the adapter at construction, taken from the match read in
        // initVM.
        adapterTrend = new TrendPieAdapter(matchTeamInfo.getHostTeamName(), matchTeamInfo.getGuestTeamName());
        tableTrend.setAdapter(adapterTrend);


        titleBdan = findView(R.id.l9i).findViewById(R.id.zdw);
        selectorBdan = findView(R.id.l9i).findViewById(R.id.lua);
        selectorBobanSameTeam = findView(R.id.l9i).findViewById(R.id.lue);
        ((TextView) ((RelativeLayout) findView(R.id.l9w)).findViewById(R.id.s1w)).setText(matchTeamInfo.getHostTeamName());
        ((TextView) ((RelativeLayout) findView(R.id.l9w)).findViewById(R.id.s19)).setText(matchTeamInfo.getGuestTeamName());
        // The score block has two tables: l9z is fed by the list-of-lists stream, l99 by the
        // bottom rows stream.
        tableHosScoreTop = findView(R.id.l9z);
        tableHosScore = findView(R.id.l99);
        titleBdan.setText(AppUtils.getString2(R.string.aj));
        selectorBdan.addItemViews(R.layout.zp3, "10场", "20场");
        selectorBdan.setSelectItem(0);
        adapterHosScoreTop = new BdanBarAdapter();
        tableHosScoreTop.setAdapter(adapterHosScoreTop);
        adapterHosScore = new HotScoreBottomAdapter(matchTeamInfo.getHostTeamName(), matchTeamInfo.getGuestTeamName());
        tableHosScore.setAdapter(adapterHosScore);


        // Host and guest charts reuse child ids lom, lew and lop inside containers l9k and l9r;
        // each chart is configured by setPieChart before any data is drawn.
        pieChartGoalSumHost = findView(R.id.l9k).findViewById(R.id.lom);

        setPieChart(pieChartGoalSumHost);


        tvGoalSumProHost = findView(R.id.l9k).findViewById(R.id.lew);
        tvGoalSumHost = findView(R.id.l9k).findViewById(R.id.lop);


        pieChartGoalSumGuest = findView(R.id.l9r).findViewById(R.id.lom);
        setPieChart(pieChartGoalSumGuest);
        tvGoalSumProGuest = findView(R.id.l9r).findViewById(R.id.lew);
        tvGoalSumGuest = findView(R.id.l9r).findViewById(R.id.lop);
        ((TextView) ((RelativeLayout) findView(R.id.l9u)).findViewById(R.id.s1w)).setText(matchTeamInfo.getHostTeamName());
        ((TextView) ((RelativeLayout) findView(R.id.l9u)).findViewById(R.id.s19)).setText(matchTeamInfo.getGuestTeamName());

        titleNum = findView(R.id.l93).findViewById(R.id.zdw);
        selectorNum = findView(R.id.l93).findViewById(R.id.lua);
        selectorNumberSameTeam = findView(R.id.l93).findViewById(R.id.lue);
        tableNum = findView(R.id.l9o);
        titleNum.setText(AppUtils.getString2(R.string.al));
        // This selector shows different labels from the other three, but its index is mapped to
        // "10" or "20" in the same way.
        selectorNum.addItemViews(R.layout.zp3, "近10场", "近20场");
        selectorNum.setSelectItem(0);
        adapterNum = new GoalTimeAdapter(matchTeamInfo.getHostTeamName(), matchTeamInfo.getGuestTeamName());
        tableNum.setAdapter(adapterNum);


    }

    /**
     * Applies one shared setup to a ring chart: loading and debug off, zero-valued parts shown, a
     * skin-aware background colour and a ring 10 dp wide converted to pixels.
     */
    private void setPieChart(PieChart pieChart) {
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setBackColor(ColorUtils2.getColor(getContext(), R.color.skin_bg_FFFFFF_181920));
        pieChart.setRingWidth(DensityUtils.dipToPx(mContext, 10f));
    }

    @Override
    protected void initData() {
        // The page loader shown here is hidden by whichever success or failure callback runs
        // first.
        showPageLoading();

        loadData();
    }

    /**
     * Requests all four blocks for the counts currently selected, always with both flags false, so
     * toggle state is ignored here; the retry and refresh handlers clear the toggles before this
     * runs. For example, trend selector index 1 sends "20".
     */
    private void loadData() {
        fbProAnaVM.getDistribution(selectorTImeNum.getCurrentSelected() == 0 ? "10" : "20"
                , false, false);
        fbProAnaVM.getGoalNum(selectorNum.getCurrentSelected() == 0 ? "10" : "20"
                , false, false);
        fbProAnaVM.getTrends(selectorTrend.getCurrentSelected() == 0 ? "10" : "20"
                , false, false);
        fbProAnaVM.getHotScoreList(selectorBdan.getCurrentSelected() == 0 ? "10" : "20"
                , false, false);
    }

    @Override
    public void initVM() {
        // Reads the match written by newInstance; a missing value becomes an empty MatchTeamInfo,
        // so later getter calls have an object to work on.
        matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
        fbProAnaVM = getViewModel(FBProAnaVM.class);
        // Hands the match to the view model before initData starts any request.
        fbProAnaVM.setInfo(matchTeamInfo);
    }

    @Override
    protected void bindEvent() {
        // The detail button opens the match library screen for this match's league and season,
        // then sets the score manager's last load time to 0.
        ivDataDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchLibDetailLauncher.launch(getActivity(), new MatchLibDetailParams(
                        1, matchTeamInfo.getLeagueId(), matchTeamInfo.getSeasonId()));
                FootballScoreManager.getInstance().setLastLoadTime(0L);
            }
        });

        // Error retry puts every selector back on its first item and clears every toggle, then
        // calls initData. The page loader therefore returns, and all four requests go out for 10
        // matches with no flags.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                selectorTImeNum.setSelectItemNoAction(0);
                selectorTimeSameTeam.setSelected(false);
                selectorNum.setSelectItemNoAction(0);
                selectorNumberSameTeam.setSelected(false);
                selectorBdan.setSelectItemNoAction(0);
                selectorBobanSameTeam.setSelected(false);
                selectorTrend.setSelectItemNoAction(0);
                selectorTrendSameTeam.setSelected(false);
                initData();

            }
        });

        // Pull-to-refresh does the same reset but calls loadData directly, so no page loader is
        // shown. The refresh indicator is finished only in onSuccessTime and onFailTime.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshEvent) {
                selectorTImeNum.setSelectItemNoAction(0);
                selectorTimeSameTeam.setSelected(false);
                selectorNum.setSelectItemNoAction(0);
                selectorNumberSameTeam.setSelected(false);
                selectorBdan.setSelectItemNoAction(0);
                selectorBobanSameTeam.setSelected(false);
                selectorTrend.setSelectItemNoAction(0);
                selectorTrendSameTeam.setSelected(false);
                loadData();
            }
        });

        // Re-requests only the distribution table for the clicked count, keeping the current
        // toggle as the third argument and false as the second.
        selectorTImeNum.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();

                fbProAnaVM.getDistribution(position == 0 ? "10" : "20"
                        , false, selectorTimeSameTeam.isSelected());
            }
        });

        // Toggling re-requests the distribution with the count still selected on the selector.
        selectorTimeSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();

                fbProAnaVM.getDistribution(selectorTImeNum.getCurrentSelected() == 0 ? "10" : "20"
                        , false, isSelected);
            }
        });


        // Goal totals take the toggle as the second argument and false as the third; the result
        // redraws both charts and the table in onSuccessNum.
        selectorNum.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();

                fbProAnaVM.getGoalNum(position == 0 ? "10" : "20"
                        , selectorNumberSameTeam.isSelected(), false);
            }
        });

        // Re-requests goal totals for the selected count with the new toggle state.
        selectorNumberSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();

                fbProAnaVM.getGoalNum(selectorNum.getCurrentSelected() == 0 ? "10" : "20"
                        , isSelected, false);
            }
        });


        // Trend requests follow the goal totals pattern: count from the clicked item, toggle
        // second, false third.
        selectorTrend.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();

                fbProAnaVM.getTrends(position == 0 ? "10" : "20"
                        , selectorTrendSameTeam.isSelected(), false);
            }
        });

        // Re-requests trends for the selected count with the new toggle state.
        selectorTrendSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();

                fbProAnaVM.getTrends(selectorTrend.getCurrentSelected() == 0 ? "10" : "20"
                        , isSelected, false);
            }
        });

        // Score list requests use the same pattern: count from the clicked item, toggle state as
        // the second argument.
        selectorBdan.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();

                fbProAnaVM.getHotScoreList(position == 0 ? "10" : "20"
                        , selectorBobanSameTeam.isSelected(), false);
            }
        });

        // Re-requests the score list for the selected count with the new toggle state.
        selectorBobanSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();

                fbProAnaVM.getHotScoreList(selectorBdan.getCurrentSelected() == 0 ? "10" : "20"
                        , isSelected, false);
            }
        });

    }

    /**
     * Sets the inherited placeholder's background to transparent on every call, then returns that
     * same instance.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        placeholderView.setBackgroundResource(R.color.transparent);
        return placeholderView;
    }

    /**
     * Left empty; every click handler in this class is attached in bindEvent.
     */
    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void observeEvent() {
        // Each of the five streams is observed with this fragment as lifecycle owner and forwarded
        // to one success and one failure method below.
        fbProAnaVM.successTimeLiveData.observe(this, new LiveDataObserver<List<Distribution>>() {
            @Override
            public void onSuccess(List<Distribution> distributions) {
                onSuccessTime(distributions);
            }
            @Override
            public void onFailed(int code, String message) {
                onFailTime(code, message);
            }
        });
        fbProAnaVM.successNumLiveData.observe(this, new LiveDataObserver<BaseGoalInfo>() {
            @Override
            public void onSuccess(BaseGoalInfo baseGoalInfo) {
                onSuccessNum(baseGoalInfo);
            }
            @Override
            public void onFailed(int code, String message) {
                onFailNum(code, message);
            }
        });
        fbProAnaVM.successTrendLiveData.observe(this, new LiveDataObserver<List<Trend>>() {
            @Override
            public void onSuccess(List<Trend> trends) {
                onSuccessTrend(trends);
            }
            @Override
            public void onFailed(int code, String message) {
                onFailTrend(code, message);
            }
        });
        fbProAnaVM.successHotScoreTopLiveData.observe(this, new LiveDataObserver<List<List<Bdan>>>() {
            @Override
            public void onSuccess(List<List<Bdan>> lists) {
                onSuccessHotScoreTop(lists);
            }
            @Override
            public void onFailed(int code, String message) {
                // The fragment's tag is checked here. When it holds an ArrayList, that list goes
                // to the three-argument overload to be shown; otherwise the two-argument overload
                // runs and leaves the bar table as it was.
                if (getTag() != null && getTag() instanceof ArrayList<?>) {
                    onFailHotScoreTop(code, message, (ArrayList<List<Bdan>>) getTag());
                } else {
                    onFailHotScoreTop(code, message);
                }
            }
        });
        fbProAnaVM.successHotScoreBottomLiveData.observe(this, new LiveDataObserver<List<HotScoreBottomData>>() {
            @Override
            public void onSuccess(List<HotScoreBottomData> hotScoreBottomData) {
                onSuccessHotScoreBottom(hotScoreBottomData);
            }
            @Override
            public void onFailed(int code, String message) {
                onFailHotScoreBottom(code, message);
            }
        });

    }

    /**
     * Without a connection, the whole page switches to the error view, whose retry reloads
     * everything. With a connection, only this table is cleared. This failure method also finishes
     * the pull-to-refresh.
     */
    public void onFailTime(int code, String message) {
        hideDialogLoading();
        hidePageLoading();
        smartRefreshLayout.finishRefresh();
        if (!NetworkUtils.isNetworkConnected()) {
            showPageError(message);
            return;
        }
        // An empty list is passed rather than null, so the adapter gets a list to iterate.
        adapterTime.update(new ArrayList<Distribution>());
    }

    /**
     * This success path also finishes pull-to-refresh, even while other blocks may still be
     * loading.
     */
    public void onSuccessTime(List<Distribution> distributions) {
        hideDialogLoading();
        hidePageLoading();
        smartRefreshLayout.finishRefresh();
        adapterTime.update(distributions);
    }

    /**
     * The connection check matches onFailTime, but this method does not finish pull-to-refresh.
     */
    public void onFailNum(int code, String message) {
        hideDialogLoading();
        hidePageLoading();
        if (!NetworkUtils.isNetworkConnected()) {
            showPageError(message);
            return;
        }
        // After a connected failure, both sides are drawn with "0" scored and "0" lost, so the
        // charts and texts show zeros instead of earlier numbers.
        drawGoalTopLayout(tvGoalSumHost, tvGoalSumProHost, pieChartGoalSumHost, "0","0");
        drawGoalTopLayout(tvGoalSumGuest, tvGoalSumProGuest, pieChartGoalSumGuest, "0","0");
        adapterNum.update(new ArrayList<>());

    }

    /**
     * Each side uses its own scored and lost totals from one response, and the table gets the rate
     * list from that same response.
     */
    public void onSuccessNum(BaseGoalInfo baseGoalInfo) {
        hideDialogLoading();
        hidePageLoading();
        drawGoalTopLayout(tvGoalSumHost, tvGoalSumProHost, pieChartGoalSumHost
                , baseGoalInfo.getHostScoreTotal(), baseGoalInfo.getHostLostScoreTotal());
        drawGoalTopLayout(tvGoalSumGuest, tvGoalSumProGuest, pieChartGoalSumGuest
                , baseGoalInfo.getGuestScoreTotal(), baseGoalInfo.getGuestLostScoreTotal());
        adapterNum.update(baseGoalInfo.getGoalStatRateVOS());
    }

    /**
     * On a connected failure, the trend table is emptied; without a connection, the error page is
     * shown instead.
     */
    public void onFailTrend(int code, String message) {
        hideDialogLoading();
        hidePageLoading();
        if (!NetworkUtils.isNetworkConnected()) {
            showPageError(message);
            return;
        }
        adapterTrend.update(new ArrayList<Trend>());
    }

    public void onSuccessTrend(List<Trend> trends) {
        hideDialogLoading();
        hidePageLoading();
        adapterTrend.update(trends);
    }

    /**
     * Overload used when the tag holds a list: after a connected failure, the bar table shows that
     * list instead of being cleared.
     */
    public void onFailHotScoreTop(int code, String message, List<List<Bdan>> empty) {
        hideDialogLoading();
        hidePageLoading();
        if (!NetworkUtils.isNetworkConnected()) {
            showPageError(message);
            return;
        }
        adapterHosScoreTop.update(empty);
    }

    /**
     * With a connection, this overload only hides the loaders, so the bar table keeps its current
     * rows.
     */
    public void onFailHotScoreTop(int code, String message) {
        hideDialogLoading();
        hidePageLoading();
        if (!NetworkUtils.isNetworkConnected()) {
            showPageError(message);
            return;
        }
    }

    public void onSuccessHotScoreTop(List<List<Bdan>> lists) {
        hideDialogLoading();
        hidePageLoading();
        adapterHosScoreTop.update(lists);
    }

    /**
     * The bottom score table is emptied on a connected failure; without a connection, the error
     * page is shown.
     */
    public void onFailHotScoreBottom(int code, String message) {
        hideDialogLoading();
        hidePageLoading();
        if (!NetworkUtils.isNetworkConnected()) {
            showPageError(message);
            return;
        }
        adapterHosScore.update(new ArrayList<HotScoreBottomData>());
    }

    public void onSuccessHotScoreBottom(List<HotScoreBottomData> hotScoreBottomData) {
        hideDialogLoading();
        hidePageLoading();
        adapterHosScore.update(hotScoreBottomData);
    }

    /**
     * Same loader and connection handling as the other failure methods, with no table updated
     * afterwards.
     */
    public void onFailCorner(int code, String message) {
        hideDialogLoading();
        hidePageLoading();
        if (!NetworkUtils.isNetworkConnected()) {
            showPageError(message);
            return;
        }
    }

    public void onSuccessCorner(List<GoalInfo> goalInfos) {
        hideDialogLoading();
        hidePageLoading();
    }

    /**
     * Draws one side's totals from two numeric strings: num1 is the scored total and num2 the lost
     * total, as onSuccessNum passes them. The chart gets two parts, num2 first and num1 second.
     * The first text shows both numbers, each in its own colour. The second text shows their
     * integer sum above an 8 dp caption.
     */
    private void drawGoalTopLayout(TextView textView, TextView textViewDesc, PieChart pieChart
            , String num1, String num2) {
        List<RoseChartBean> list = new ArrayList<>();
        list.add(new RoseChartBean(ParseUtils.parseFloat(num2), ""));
        list.add(new RoseChartBean(ParseUtils.parseFloat(num1), ""));
        // Two colour arrays are set, in the same order as the two chart parts added above.
        pieChart.setArrColorRgb(new int[][]{new int[]{204, 158, 1, 1}
                , new int[]{255, 96, 96}});
        pieChart.setChartData(list, null);

        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(SpanUtils.colorText("进" + num1, 0xffff4343));
        span.append("    ");
        span.append(SpanUtils.colorText("失" + num2, 0xffcc9e01));
        textView.setText(span);
        // Worked example: num1 "3" and num2 "2" give chart parts 2 then 3, a first text with 3 and
        // 2, and a sum of 5. A failure draw with "0" and "0" gives a sum of 0.
        int count = ParseUtils.parseInt(num1) + ParseUtils.parseInt(num2);
        span = new SpannableStringBuilder();
        span.append(SpanUtils.colorText(count + "", 0xfff26161));
        span.append("\n");
        span.append(SpanUtils.sizeText(AppUtils.getString2(R.string.ab), DisplayUtils.dpToPx(8.0F)));
        textViewDesc.setText(span);
    }
}
