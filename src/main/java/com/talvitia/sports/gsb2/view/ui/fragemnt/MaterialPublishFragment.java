/*
 * Renders one user's performance analysis page and hosts that user's material list in a ViewPager.
 * initVM reads the PersonalInfo argument and gets the MaterialAnaVM. initView binds the views and
 * builds the pager. bindEvent wires the listeners and observes the view model's analysisData and
 * trendData. initData requests the weekly analysis and the recent result. Each analysisData update
 * fills the rate and rank blocks and turns the bean into four chart payloads for bannerView.
 * Refresh and match-tab events go over LiveEventBus keys suffixed with this fragment's hashCode,
 * and the same hashCode is handed to the child list in its MaterialParams.
 */
package com.talvitia.sports.gsb2.view.ui.fragemnt;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.MaterialParams;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.gsb2.entity.MaterialLineChatViewData;
import com.talvitia.sports.gsb2.entity.MaterialPlayBar;
import com.talvitia.sports.gsb2.model.entity.SpaceAnalysisBean;
import com.talvitia.sports.gsb2.model.vm.MaterialAnaVM;
import com.talvitia.sports.gsb2.view.ui.home.MaterialPublishListFragment;
import com.talvitia.sports.gsb2.view.widget.MaterialZoneFilterDialog;
import com.talvitia.sports.gsb2.view.widget.MaterialZoneFilterView;
import com.talvitia.sports.gsb2.widget.MaterialGraphView;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;
import resource.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reachable by this route path. Every view field below is assigned in initView and is read by
 * bindEvent and the data callbacks.
 */
@Route(path = "/INFORMATION/MaterialPublishFragment")
public class MaterialPublishFragment extends BaseRefreshFragment {

    /**
     * Hosts the child fragments from getFragments. Its offscreen limit equals the page count.
     */
    protected ViewPager viewPager;
    private TextView tvResult;
    private TextView tvNumResult;
    private PersonalInfo personalInfo;
    private MaterialGraphView<Object> bannerView;
    private TextView tvName;
    /**
     * Stays 0 (the int default) until the first onPageSelected, so the first setData3 call opens
     * page 0.
     */
    private int currentIndex;
    /**
     * Assigned in initVM. It must exist before bindEvent observes its LiveData and before initData
     * calls it.
     */
    private MaterialAnaVM mPresenter;
    /**
     * Two items, ranking by win label or by response label. Its selected index is passed to
     * bannerView on every data load and switch.
     */
    private Selector selector;
    private ViewGroup layoutWin;
    private ViewGroup layoutReturn;
    private ViewGroup layoutRed;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Wraps filterView, and both are created in initView. onDestroy dismisses it if it is still
     * showing.
     */
    private MaterialZoneFilterDialog filterDialog;
    private MaterialZoneFilterView filterView;
    /**
     * Two tabs. Their click positions are posted on the hashCode-keyed match tab switch channel.
     */
    private Selector matchSelector;
    private ViewGroup btFilter;

    /**
     * Scans the list in order and returns the first non-null entry whose play type equals
     * playType. It returns null for a null or empty list or when nothing matches. With duplicate
     * types, the earliest entry wins.
     */
    private SpaceAnalysisBean.PlayStatistics getDataByType(int playType, List<SpaceAnalysisBean.PlayStatistics> statistics) {
        if (statistics == null || statistics.isEmpty()) {
            return null;
        }

        for (SpaceAnalysisBean.PlayStatistics statistic : statistics) {
            if (statistic == null) {
                continue;
            }
            if (playType == statistic.getPlayType()) {
                return statistic;
            }
        }
        return null;
    }

    /**
     * Builds the line chart payload as three parallel string lists: dates, win rates and response
     * rates. Both branches set the type to "win".
     */
    private MaterialLineChatViewData getLineChatTrends(SpaceAnalysisBean spaceAnalysisBean) {
        List<SpaceAnalysisBean.TrendStatistics> trends = spaceAnalysisBean.getTrendStatistics();
        MaterialLineChatViewData chatViewData = new MaterialLineChatViewData();
        if (trends == null || trends.isEmpty()) {
            //默认的生成
            List<String> dates = new ArrayList<>();
            List<String> wins = new ArrayList<>();
            List<String> responses = new ArrayList<>();
            // One day in milliseconds (86,400,000). It is a long, so i * dayMills is computed in
            // long arithmetic.
            long dayMills = 24 * 60 * 60 * 1000;
            long currentTime = System.currentTimeMillis();
            // Placeholder week. i = 0 gives today and i = 6 gives six days ago, so dates are
            // collected newest first. The reverse below puts them oldest first. The values are all
            // "0", so only the dates need reversing.
            for (int i = 0; i < 7; i++) {
                dates.add(DateUtils.formatTimestamp(currentTime - i * dayMills, "MM-dd"));
                wins.add("0");

                responses.add("0");
            }

            Collections.reverse(dates);
            chatViewData.setType("win");
            chatViewData.setDateList(dates);
            chatViewData.setWinList(wins);
            chatViewData.setResponseList(responses);
        } else {
            List<String> dates = new ArrayList<>();
            List<String> wins = new ArrayList<>();
            List<String> responses = new ArrayList<>();
            // Server order is kept as-is here. No sorting or reversing is applied.
            for (int i = 0, size = trends.size(); i < size; i++) {
                SpaceAnalysisBean.TrendStatistics trend = trends.get(i);
                dates.add(trend.getDate());
                String winRate = trend.getWRate();
                // An empty win rate, or one that parses below zero, is charted as "0".
                if (TextUtils.isEmpty(winRate) || ParseUtils.parseInt(winRate) < 0) {
                    winRate = "0";
                }
                wins.add(winRate);
                String responseRate = trend.getResponseRate();

                // Response rate is replaced with "0" only when it parses below zero. Otherwise the
                // original string is kept.
                if (ParseUtils.parseInt(responseRate) < 0) {
                    responseRate = "0";
                }
                responses.add(responseRate);
            }
            chatViewData.setType("win");
            chatViewData.setDateList(dates);
            chatViewData.setWinList(wins);
            chatViewData.setResponseList(responses);
        }
        return chatViewData;
    }

    /**
     * Builds five bars for the match charts. Position i pairs the i-th entry of the win-rate list
     * with the i-th entry of the response-rate list, and the two can belong to different matches.
     * Missing positions still produce a bar with "-" names and zero rates.
     */
    private List<MaterialPlayBar> getMatchBars(SpaceAnalysisBean spaceAnalysisBean) {
        List<MaterialPlayBar> matchBars = new ArrayList<>();
        List<SpaceAnalysisBean.MatchStatistics> winRates = spaceAnalysisBean.getMatchWRateStatistics();
        List<SpaceAnalysisBean.MatchStatistics> responses = spaceAnalysisBean.getMatchResponseRateStatistics();
        winRates = ValueUtils.nonNullList(winRates);
        responses = ValueUtils.nonNullList(responses);
        float[] winRatesArray = new float[5];
        float[] responseArray = new float[5];
        float maxRate = 0;
        // Each Point carries two colours in x and y as the bar background pair, one pair per
        // position.
        Point[] contentBg = new Point[]{
                new Point(Color.parseColor("#76ACFF"), Color.parseColor("#96BFFF")),
                new Point(Color.parseColor("#FF7D7D"), Color.parseColor("#EC6868")),
                new Point(Color.parseColor("#8F95FF"), Color.parseColor("#6E75E5")),
                new Point(Color.parseColor("#D778FF"), Color.parseColor("#9B59E0")),
                new Point(Color.parseColor("#90BDFF"), Color.parseColor("#54A3FF")),
        };
        int[] contentTextColor = new int[]{
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff")
        };
        for (int i = 0; i < 5; i++) {
            MaterialPlayBar matchBar = new MaterialPlayBar();
            // getMatchStatistics bounds-checks, so lists shorter than five give null for the
            // missing positions.
            SpaceAnalysisBean.MatchStatistics winStatistics = getMatchStatistics(winRates, i);
            SpaceAnalysisBean.MatchStatistics responseStatistics = getMatchStatistics(responses, i);
            if (winStatistics != null) {
                String name = TextUtils.isEmpty(winStatistics.getName()) ? "" : winStatistics.getName();
                // Names longer than four characters are cut by TextTruncateUtils.truncate(name, 4)
                // and get "..." appended. A six-character name shows its first part plus "...".
                if (name.length() > 4) {
                    name = TextTruncateUtils.truncate(name, 4) + "...";
                }
                matchBar.setWinName(name);
                matchBar.setWRate(winStatistics.getWRate());
                matchBar.setWinCount(winStatistics.getCount());
            }
            if (responseStatistics != null) {
                String name = TextUtils.isEmpty(responseStatistics.getName()) ? "" : responseStatistics.getName();
                if (name.length() > 4) {
                    name = TextTruncateUtils.truncate(name, 4) + "...";
                }
                matchBar.setResponseName(name);
                matchBar.setResponseRate(responseStatistics.getResponseRate());
                matchBar.setResponseCount(responseStatistics.getCount());
            }
            // Positions with no entry or a blank name display "-".
            if (TextUtils.isEmpty(matchBar.getWinName())) {
                matchBar.setWinName("-");
            }
            if (TextUtils.isEmpty(matchBar.getResponseName())) {
                matchBar.setResponseName("-");
            }
            matchBar.setContentColor(contentTextColor[i]);
            matchBar.setContentBGColor(contentBg[i]);
            float winRate = ParseUtils.parseFloat(matchBar.getWRate());
            float responseRate = ParseUtils.parseFloat(matchBar.getResponseRate());
            // Negative parsed rates are clamped to 0 before scaling.
            if (winRate < 0) {
                winRate = 0;
            }
            winRatesArray[i] = winRate;
            if (responseRate < 0) {
                responseRate = 0;
            }
            responseArray[i] = responseRate;
            maxRate = Math.max(maxRate, responseRate);
            matchBars.add(matchBar);
        }

        // This runs as a second pass because the largest response rate is only known after all
        // five bars exist. Win percent is an absolute fraction: 62.5 becomes 0.625. Response
        // percent is relative to the largest: rates 20, 40, 10, 0, 0 give 0.5, 1.0, 0.25, 0, 0. If
        // all are zero, every bar gets 0 instead of dividing by zero.
        for (int i = 0; i < 5; i++) {
            MaterialPlayBar matchBar = matchBars.get(i);
            matchBar.setWinPercent(winRatesArray[i] / 100f);
            matchBar.setResponsePercent(maxRate <= 0f ? 0 : responseArray[i] / maxRate);
        }
        return matchBars;
    }

    /**
     * Returns null for a null list or an out-of-range position, including a negative one.
     * Otherwise it returns the element at that index.
     */
    private SpaceAnalysisBean.MatchStatistics getMatchStatistics(List<SpaceAnalysisBean.MatchStatistics> statisticsList, int position) {
        if (statisticsList == null || position < 0 || statisticsList.size() <= position) {
            return null;
        }
        return statisticsList.get(position);
    }

    /**
     * Matches by exact name string and returns the first non-null hit. The name must be non-null,
     * because equals is called on it; callers pass fixed labels.
     */
    private SpaceAnalysisBean.OdsDistributions getOds(List<SpaceAnalysisBean.OdsDistributions> list, String name) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (SpaceAnalysisBean.OdsDistributions statistics : list) {
            if (statistics == null) {
                continue;
            }
            if (name.equals(statistics.getName())) {
                return statistics;
            }
        }
        return null;
    }

    /**
     * Five fixed odds ranges serve as both the displayed labels and the lookup keys into the odds
     * distribution. A range with no matching entry shows zero rates. Scaling follows the same rule
     * as getMatchBars.
     */
    private List<MaterialPlayBar> getOdsBars(SpaceAnalysisBean spaceAnalysisBean) {
        List<MaterialPlayBar> playBars = new ArrayList<>();
        List<SpaceAnalysisBean.OdsDistributions> distributions = spaceAnalysisBean.getOdsStatistics();
        if (distributions == null) distributions = new ArrayList<>();
        String[] names = new String[]{
                "≤1.50",
                "1.51~1.80",
                "1.81~2.00",
                "2.01~2.20",
                "≥2.21"
        };
        float[] winRateArray = new float[5];
        float[] responseRateArray = new float[5];
        float maxResponseRate = 0;
        for (int i = 0; i < 5; i++) {
            MaterialPlayBar playBar = new MaterialPlayBar();
            playBar.setWinName(names[i]);
            playBar.setResponseName(names[i]);
            playBar.setContentColor(Color.parseColor("#ffffff"));
            playBar.setContentBGColor(new Point(Color.parseColor("#76ACFF"), Color.parseColor("#96BFFF")));
            SpaceAnalysisBean.OdsDistributions ods = getOds(distributions, names[i]);
            if (ods != null) {
                playBar.setWRate(ods.getWRate());
                playBar.setResponseRate(ods.getResponseRate());
                playBar.setWinCount(ods.getCount());
                // The distribution entry has one count, so it is used for both the win side and
                // the response side.
                playBar.setResponseCount(ods.getCount());
            }
            float winRate = ParseUtils.parseFloat(playBar.getWRate());
            float responseRate = ParseUtils.parseFloat(playBar.getResponseRate());
            if (winRate < 0) {
                winRate = 0;
            }
            winRateArray[i] = winRate;
            if (responseRate < 0) {
                responseRate = 0;
            }
            responseRateArray[i] = responseRate;
            maxResponseRate = Math.max(maxResponseRate, responseRate);
            playBars.add(playBar);
        }
        for (int i = 0; i < 5; i++) {
            MaterialPlayBar playBar = playBars.get(i);
            playBar.setWinPercent(winRateArray[i] / 100f);
            playBar.setResponsePercent(maxResponseRate <= 0 ? 0 : responseRateArray[i] / maxResponseRate);
        }
        return playBars;
    }

    /**
     * Five play-type bars in fixed display order. names[i] labels the statistics whose play type
     * is playTypes[i], so the first label goes with type 5, then types 1 to 4. Keep the two arrays
     * aligned when adding or reordering types.
     */
    private List<MaterialPlayBar> getPlayBars(SpaceAnalysisBean spaceAnalysisBean) {
        List<MaterialPlayBar> playBars = new ArrayList<>();
        List<SpaceAnalysisBean.PlayStatistics> statistics = spaceAnalysisBean.getPlayStatistics();
        if (statistics == null) statistics = new ArrayList<>();
        String[] names = new String[]{
                AppConstants.getFirstPlayTypeLabel(),
                AppConstants.PLAY_TYPE_LABEL_1,
                AppConstants.PLAY_TYPE_LABEL_2,
                AppConstants.PLAY_TYPE_LABEL_3,
                AppConstants.PLAY_TYPE_LABEL_4
        };
        int[] playTypes = new int[]{5, 1, 2, 3, 4};
        float[] winRateArray = new float[5];
        float[] responseRateArray = new float[5];
        float maxResponseRate = 0;
        for (int i = 0; i < 5; i++) {
            MaterialPlayBar playBar = new MaterialPlayBar();
            playBar.setWinName(names[i]);
            playBar.setResponseName(names[i]);
            playBar.setContentColor(Color.WHITE);
            playBar.setContentBGColor(new Point(Color.parseColor("#76ACFF"), Color.parseColor("#96BFFF")));
            SpaceAnalysisBean.PlayStatistics playStatistics = getDataByType(playTypes[i], statistics);
            if (playStatistics != null) {
                playBar.setWRate(playStatistics.getWRate());
                playBar.setResponseRate(playStatistics.getResponseRate());
                playBar.setWinCount(playStatistics.getCount());
                playBar.setResponseCount(playStatistics.getCount());
            }
            // Absent statistics leave the rates unset, and they parse here like any other value
            // before being clamped at 0.
            float winRate = ParseUtils.parseFloat(playBar.getWRate());
            float responseRate = ParseUtils.parseFloat(playBar.getResponseRate());
            if (winRate < 0) {
                winRate = 0;
            }
            winRateArray[i] = winRate;
            if (responseRate < 0) {
                responseRate = 0;
            }
            responseRateArray[i] = responseRate;
            maxResponseRate = Math.max(maxResponseRate, responseRate);
            playBars.add(playBar);
        }
        // Win percent is rate / 100. Response percent is rate divided by the largest response
        // rate, or 0 when the largest is 0.
        for (int i = 0; i < 5; i++) {
            MaterialPlayBar playBar = playBars.get(i);
            playBar.setWinPercent(winRateArray[i] / 100f);
            playBar.setResponsePercent(maxResponseRate <= 0 ? 0 : responseRateArray[i] / maxResponseRate);
        }
        return playBars;
    }

    /**
     * Stores PersonalInfo as a Serializable under "personalInfo". initVM reads it back under the
     * same key.
     */
    public static MaterialPublishFragment newInstance(PersonalInfo personalInfo) {
        MaterialPublishFragment fragment = new MaterialPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The three blocks share the child ids rj (value) and zkj (rank text). An empty win rate shows
     * "0%", otherwise "%" is appended, so "55" shows as "55%". An empty rank shows "-" inside the
     * rank text.
     */
    private void setMatchRateAndRank(SpaceAnalysisBean data) {
        String winRate = TextUtils.isEmpty(data.getWRate()) ? "0%" : data.getWRate() + "%";
        String winRank = TextUtils.isEmpty(data.getWinRank()) ? "-" : data.getWinRank();
        ((TextView) layoutWin.findViewById(R.id.rj)).setText(winRate);
        ((TextView) layoutWin.findViewById(R.id.zkj)).setText(AppConstants.WIN_RANK_LABEL + "榜[" + winRank + getString(R.string.t9));

        String responseRate = TextUtils.isEmpty(data.getResponseRate()) ? "0%" : data.getResponseRate() + "%";
        String responseRank = TextUtils.isEmpty(data.getResponseRank()) ? "-" : data.getResponseRank();
        ((TextView) layoutReturn.findViewById(R.id.rj)).setText(responseRate);
        ((TextView) layoutReturn.findViewById(R.id.zkj)).setText(AppConstants.RESPONSE_RANK_LABEL + "榜[" + responseRank + getString(R.string.t9));

        // The streak count is shown without a percent sign and defaults to "0".
        String continuousRed = TextUtils.isEmpty(data.getContinuousRed()) ? "0" : data.getContinuousRed();
        String maxStreakRank = TextUtils.isEmpty(data.getMaxStreakRank()) ? "-" : data.getMaxStreakRank();
        ((TextView) layoutRed.findViewById(R.id.rj)).setText(continuousRed);
        ((TextView) layoutRed.findViewById(R.id.zkj)).setText(AppConstants.STREAK_RANK_LABEL + "榜[" + maxStreakRank + getString(R.string.t9));
    }

    /**
     * Every observer below is bound to this fragment's lifecycle, so callbacks stop when it is
     * destroyed.
     */
    @Override
    protected void bindEvent() {
        // The channel key ends with this fragment's hashCode, so only listeners built with the
        // same hashCode receive the tab position.
        matchSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //发送通知
                LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + MaterialPublishFragment.this.hashCode(), Integer.class).post(position);
            }
        });
        // Any selection change closes the dialog. A positive selection posts 0 on the same match
        // tab switch channel.
        filterView.setListener(new MaterialZoneFilterView.SelectionListener() {
            @Override
            public void onSelectionChanged(boolean isSelected) {
                if (filterDialog != null) {
                    filterDialog.dismiss();
                }
                if (isSelected) {
                    //发送通知
                    LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + MaterialPublishFragment.this.hashCode(), Integer.class).post(0);
                }
            }
        });

        btFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created in initView. The null check covers clicks arriving before
                // that.
                if (filterDialog != null) {
                    filterDialog.show();
                }
            }
        });

        LiveEventBus.get("KEY_EVENT_MATERIAL_TAB_INDEXKEY_EVENT_MATERIAL_TAB_INDEX_", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
            }
        });

        // Ends the pull-to-refresh animation when the refresh-end event for this instance arrives,
        // rather than when onRefreshData returns.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                smartRefreshLayout.finishRefresh();
            }
        });
        mPresenter.analysisData.observe(this, new Observer<Resource<SpaceAnalysisBean>>() {
            @Override
            public void onChanged(Resource<SpaceAnalysisBean> spaceAnalysisBeanResource) {
                // A null payload is replaced by an empty bean, so each builder still runs and
                // shows its defaults ("0%", "-", zero bars, placeholder dates).
                SpaceAnalysisBean data = spaceAnalysisBeanResource.getData();
                if (data == null) data = new SpaceAnalysisBean();
                setMatechReuslt(data);
                setMatchRateAndRank(data);
                // Four payloads in a fixed order: line chart, play bars, match bars, odds bars.
                // onPageSelected likewise sets titles for positions 0 to 3.
                List<Object> trends = new ArrayList<>();
                trends.add(getLineChatTrends(data));
                trends.add(getPlayBars(data));
                trends.add(getMatchBars(data));
                trends.add(getOdsBars(data));
                bannerView.setData3(trends, selector.getCurrentSelected(), currentIndex);


            }
        });

        selector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Switching the ranking redraws bannerView with the new selection while staying on
                // the current page.
                bannerView.refresh(position, currentIndex);
            }
        });

        // Initial title, the same one onPageSelected sets for position 0.
        tvName.setText(getString(R.string.ti));

        bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentIndex is remembered so that later setData3 and refresh calls keep the
                // page the user is on.
                currentIndex = position;
                String title = "";
                // Positions outside 0 to 3 leave the title empty.
                if (position == 0) {
                    title = getString(R.string.ti);
                } else if (position == 1) {
                    title = AppConstants.SECOND_TAB_TITLE;
                } else if (position == 2) {
                    title = getString(R.string.tz);
                } else if (position == 3) {
                    title = AppConstants.FOURTH_TAB_TITLE;
                }
                tvName.setText(title);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        mPresenter.trendData.observe(this, new Observer<Resource<SpannableStringBuilder>>() {
            @Override
            public void onChanged(Resource<SpannableStringBuilder> resourceData) {
                // A null resource or null text is ignored and the previous text stays.
                if (resourceData == null || resourceData.getData() == null) {
                    return;
                }

                tvNumResult.setText(resourceData.getData());
            }
        });
    }

    /**
     * Returns -1 before initView has created filterView.
     */
    public int getCurrentFilter() {
        if (filterView == null) {
            return -1;
        }
        return filterView.getCurrentSelect();
    }

    /**
     * Returns -1 before initView has found matchSelector.
     */
    public int getCurrentTab() {
        if (matchSelector == null) {
            return -1;
        }
        return matchSelector.getCurrentSelected();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * A single list page for this user. It receives this fragment's hashCode, which is the same
     * value used in the event bus keys in this class. It relies on personalInfo having been set in
     * initVM.
     */
    protected List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        MaterialParams params = new MaterialParams();
        params.setUserId(String.valueOf(personalInfo.getUserId()));
        params.setParentHashCode(hashCode());
        MaterialPublishListFragment materialList = MaterialPublishListFragment.newInstance(params);
        fragments.add(materialList);
        return fragments;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wc;
    }

    @Override
    protected void initData() {
        // Requests the analysis for the "WEEK" period and the recent results, both keyed by the
        // user id converted to a string.
        mPresenter.getAnalysisData(ValueUtils.nonNullString(String.valueOf(personalInfo.getUserId())), "WEEK");
        mPresenter.getRecentResult(String.valueOf(personalInfo.getUserId()));
    }

    /**
     * Missing arguments or a missing PersonalInfo fall back to an empty PersonalInfo, so later
     * personalInfo.getUserId() calls have an object to use.
     */
    @Override
    public void initVM() {
        mPresenter = getViewModel(MaterialAnaVM.class);
        Bundle bundle = getArguments();
        if (bundle == null) bundle = new Bundle();
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected void initView() {
        viewPager = findView(R.id.sb);
        tvResult = findView(R.id.lpg);
        tvNumResult = findView(R.id.lpv);
        tvName = findView(R.id.yx);
        selector = findView(R.id.lt2);
        layoutWin = findView(R.id.lpx);
        layoutReturn = findView(R.id.lpy);
        // The filter view is built in code rather than found in the layout, and is handed to the
        // dialog it lives in.
        filterView = new MaterialZoneFilterView(getActivity());
        filterDialog = new MaterialZoneFilterDialog(getActivity(), filterView);
        layoutRed = findView(R.id.lp7);
        // Only the streak block makes this child visible. The win and response blocks leave it as
        // the layout defines it.
        layoutRed.findViewById(R.id.l45).setVisibility(View.VISIBLE);
        smartRefreshLayout = findView(R.id.lz);
        matchSelector = ((Selector) findViewById(R.id.ltl));
        btFilter = findViewById(R.id.lj4);
        // Pull-to-refresh is on and load-more is off. A refresh goes through onRefreshData.
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        selector.setItems(
                "按" + AppConstants.WIN_RANK_LABEL,
                "按" + AppConstants.RESPONSE_RANK_LABEL
        );
        // Preselects the first ranking before bindEvent attaches the click listener.
        selector.setSelectItemNoAction(0);
        matchSelector.setItems(
                getString(R.string.ta),
                getString(R.string.t4));
        matchSelector.setSelectItemNoAction(0);
        // Adds touch feedback to the match tabs through TouchVibrationManager.
        TouchVibrationManager.INSTANCE.attachFeedback(matchSelector);
        bannerView = (MaterialGraphView) findViewById(R.id.ltj);
        List<Fragment> fragments = getFragments();
        BaseFragmentStateAdapter fragmentAdapter = new BaseFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the page count (one page here), so no child page is torn down
        // while paging.
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the filter dialog if it is still open when the fragment is destroyed.
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
    }

    @Override
    protected void onRefreshData() {
        // Re-requests both data sets and posts 0 on the match tab switch channel. The refresh
        // spinner is stopped by the refresh-end observer in bindEvent.
        initData();
        LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + hashCode(), Integer.class).post(0);
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * The view model builds the result text from the win, draw and lost counts.
     */
    private void setMatechReuslt(SpaceAnalysisBean data) {
        tvResult.setText(
                mPresenter.setMatchchReuslt(
                        data.getWinCount(),
                        data.getDrawCount(),
                        data.getLostCount()
                )
        );
    }

    /**
     * Hands the refresh layout found in initView to the base refresh fragment.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
