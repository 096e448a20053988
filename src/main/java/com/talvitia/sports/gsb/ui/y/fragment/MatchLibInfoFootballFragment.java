/*
 * Shows one season's football statistics: match and goal totals, colored home/draw/away, handicap
 * and over/under percentages, two ring charts, a paged bar graph and a team stat list. newInstance
 * stores the season id in the arguments, getIntentData reads it back, and initData, page-error
 * retry, pull-to-refresh and the season-select event all call the view model's loadData with it.
 * Each of the three LiveData observers clears its section, records a status, fills the section on
 * data, then calls showPageStatus. showPageStatus combines the three statuses into one error or
 * empty page once the view model reports loading finished.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvitia.sports.baselib.api.data.MatchLibInfo;
import com.talvitia.sports.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import com.talvitia.sports.baselib.api.data.MatchLibSeason;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.adapter.FootballTeamAnalysisAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibInfoFootballVM;
import com.talvitia.sports.gsb2.entity.BarInfo;
import com.talvitia.sports.gsb2.widget.MatchLibGraphView;
import com.talvitia.sports7.chartlib.view.piechart.PieChart;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import app.chart.bean.RoseChartBean;

/**
 * Layout views are bound in initView, which must run before bindEvent and the observers because
 * every show and clear method writes to those views without null checks.
 */
public class MatchLibInfoFootballFragment extends BaseRefreshFragment {
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;

    private MatchLibInfoFootballVM mPresenter;
    private TextView tv0101, tv0102, tv0103;
    private MultTextView mt02;
    private TextView tvWin, tvDraw, tvLose, tvRefreshTime, tvHpUpper, tvHpDown, tvHpDraw, tvTotalBig, tvTotalSmall, tvTotalDraw;
    private ImageView ivDataDesc;
    private PieChart pieChart01, pieChart02;
    private View ivChart02Bg;
    private MatchLibGraphView<List<BarInfo>> graphBar;
    private TextView tvAnalysisType;
    private ViewGroup layoutAnalysisMore, layoutBarTitle;
    /**
     * Replaced by the season-select event, so later retries and pull-to-refresh load the most
     * recently selected season.
     */
    private String seasonId;
    /**
     * Last bar-graph page the user selected; reused when new bar data arrives so the graph and its
     * title stay on the same page after a reload.
     */
    private int currentIndex = 0;
    private ViewGroup layoutInfo;
    /**
     * Per-section load result, set on every callback: -1 when the resource is null or failed, 0
     * when it succeeded with no usable data, 1 when it has data.
     */
    private int infoDataStatus, barDataStatus, bestStatus;

    private TextView tvTeamSeason;
    private FootballTeamAnalysisAdapter teamAnalysisAdapter;

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibInfoFootballVM.class);
    }

    /**
     * The season id travels in the arguments Bundle under the same key that getIntentData reads.
     */
    public static MatchLibInfoFootballFragment newInstance(String seasonId) {
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        MatchLibInfoFootballFragment fragment = new MatchLibInfoFootballFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        if (null == getArguments()) return;
        // With no arguments seasonId stays null and is still passed to loadData.
        seasonId = getArguments().getString("MATCH_SEASON_ID");
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.loadData(seasonId);
    }

    @Override
    protected void bindEvent() {
        // Retry after an error page shows the loading page again before reloading the same season.
        placeholder.setPageErrorRetryListener(view -> {
            showPageLoading();
            mPresenter.loadData(seasonId);
        });

        layoutAnalysisMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ivDataDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToastMsgLong("数据统计均以" + AppConstants.STAT_SOURCE + AppConstants.STAT_TYPE + "为准，让\n球" + AppConstants.HANDICAP_TERM + "参照主队。");
            }
        });
        graphBar.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Storing the index lets the bar observer restore this page when fresh data
                // replaces the graph.
                currentIndex = position;
                setBarStatTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        mPresenter.infoData.observe(this, new Observer<Resource<MatchLibInfo>>() {
            @Override
            public void onChanged(Resource<MatchLibInfo> resource) {
                // Starts as failed and is raised to 0 or 1 only as the checks pass, so any path
                // through the callback leaves a definite status.
                infoDataStatus = -1;
                // Clearing first means a failed or empty reload removes the previous season's
                // numbers instead of leaving them on screen.
                clearInfoData();
                if (null != resource && resource.isSuccess()) {
                    infoDataStatus = 0;
                    if (null != resource.getData()) {
                        infoDataStatus = 1;
                        //绘制参赛数据
                        layoutInfo.setVisibility(View.VISIBLE);
                        showInfoData(resource.getData());
                    }
                }
                showPageStatus();
            }
        });

        mPresenter.barData.observe(this, new Observer<Resource<List<List<BarInfo>>>>() {
            @Override
            public void onChanged(Resource<List<List<BarInfo>>> resource) {
                barDataStatus = -1;
                clearBarData();
                if (null != resource && resource.isSuccess()) {
                    barDataStatus = 0;
                    // An empty list counts as success without data (status 0), so the graph and
                    // its title stay as clearBarData left them.
                    if (null != resource.getData() && !resource.getData().isEmpty()) {
                        barDataStatus = 1;
                        layoutBarTitle.setVisibility(View.VISIBLE);
                        graphBar.setVisibility(View.VISIBLE);
                        // Passes the remembered page so a reload keeps the user's current chart
                        // page.
                        graphBar.setData2(resource.getData(), currentIndex);
                        setBarStatTitle(currentIndex);
                    }
                }
                showPageStatus();
            }
        });

        mPresenter.seasonTeamData.observe(this, new Observer<Resource<List<MatchLibInfoSeasonTeamStatItem>>>() {
            @Override
            public void onChanged(Resource<List<MatchLibInfoSeasonTeamStatItem>> resource) {
                bestStatus = -1;
                // An exception inside this block leaves bestStatus at whatever value it had
                // reached, and showPageStatus still runs after the catch.
                try {
                    clearTeamStat();
                    if (null != resource && resource.isSuccess()) {
                        bestStatus = 0;
                        if (null != resource.getData() && !resource.getData().isEmpty()) {
                            bestStatus = 1;
                            tvTeamSeason.setVisibility(View.VISIBLE);
                            showSeasonTeamStat(resource.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showPageStatus();
            }
        });

        /**
         * 赛季选择器接收发送的消息
         */
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason t) {
                Log.d("打印赛季选择器消息分发", "收到消息4");
                if (t != null) {
                    //通知页面重新加载
                    seasonId = t.getSeasonId();
                    mPresenter.loadData(seasonId);
                }
            }
        });
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initView() {
        TextView tvTitle = (TextView) findView(R.id.l7l);
        TextView tvTip = (TextView) findView(R.id.l7q);
        TextView tvMore = (TextView) findView(R.id.l70);
        // These two views are null-checked, so the layout may omit them.
        if (tvTip != null) tvTip.setText(AppConstants.TIP_TEXT);
        if (tvMore != null) tvMore.setText(AppConstants.MORE_TEXT);

        tvTitle.setText(AppConstants.TITLE_TEXT);

        smartRefreshLayout = findView(R.id.zb1);// 下拉刷新
        placeholder = findView(R.id.l9);
        layoutInfo = findView(R.id.zm4);
        tv0101 = findView(R.id.lyg);
        tv0102 = findView(R.id.lyv);
        tv0103 = findView(R.id.l72);
        mt02 = findView(R.id.l7j);
        tvWin = findView(R.id.lqq);
        tvDraw = findView(R.id.lqs);
        tvLose = findView(R.id.lqc);
        tvRefreshTime = findView(R.id.l7b);
        ivDataDesc = findView(R.id.l71);
        tvHpUpper = findView(R.id.l7m);
        tvHpDown = findView(R.id.l7p);
        tvHpDraw = findView(R.id.l7t);
        tvTotalBig = findView(R.id.l7e);
        tvTotalSmall = findView(R.id.l7a);
        tvTotalDraw = findView(R.id.l74);
        tvAnalysisType = findView(R.id.l7h);
        layoutAnalysisMore = findView(R.id.l73);
        layoutBarTitle = findView(R.id.l7d);
        graphBar = findView(R.id.l7k);
        pieChart01 = findView(R.id.l78);
        ivChart02Bg = findView(R.id.l75);
        pieChart02 = findView(R.id.l7c);
        // Both charts get the same ring style before any data is set.
        intPieChat(pieChart01);
        intPieChat(pieChart02);

        tvTeamSeason = findView(R.id.l7r);
        RecyclerView recyclerView = findView(R.id.l7u);
        // Rows are separated by a vertical divider drawn with the given drawable.
        DividerItemDecoration pointViewDecoration = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        pointViewDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.l2o));
        recyclerView.addItemDecoration(pointViewDecoration);
        // The adapter starts empty and is refilled through setNewData by the team-stat observer.
        teamAnalysisAdapter = new FootballTeamAnalysisAdapter(new ArrayList<>());
        recyclerView.setAdapter(teamAnalysisAdapter);

        // Sets up pull-to-refresh, whose trigger ends in onRefreshData.
        initRefreshView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z1l;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void onRefreshData() {
        // Refresh reloads without showing the page loading view; showPageStatus stops the refresh
        // indicator once loading finishes.
        mPresenter.loadData(seasonId);
    }

    /**
     * Called only with non-null data; count fields are parsed with ParseUtils.parseFloat,
     * percentage fields are shown as given.
     */
    private void showInfoData(MatchLibInfo data) {

        tv0101.setText(data.getTotalNum());
        tv0102.setText(data.getGoalNum());
        tv0103.setText(data.getAvgGoal());
        mt02.setTexts("已赛", "进球", "场均进球");
        tvWin.setText(getColorStr("主胜 ", data.getHomeWinPercent(), 0xFFFF0505));
        tvDraw.setText(getColorStr("平局 ", data.getDrawPercent(), 0xFF009900));
        tvLose.setText(getColorStr("客胜 ", data.getGuestWinPercent(), 0xFFCC9E01));

        tvHpUpper.setText(getColorStr(AppConstants.HP_UPPER_LABEL, data.getOverAsiaPercent(), 0xFFFF5D5D));
        tvHpDown.setText(getColorStr(AppConstants.HP_DOWN_LABEL, data.getUnderAsiaPercent(), 0xFF6DA1FF));
        tvHpDraw.setText(getColorStr(AppConstants.DRAW_LABEL, data.getDrawAsiaPercent(), 0xFF63D087));

        tvTotalBig.setText(getColorStr(AppConstants.TOTAL_BIG_LABEL, data.getOverDxPercent(), 0xFFFF5D5D));
        tvTotalSmall.setText(getColorStr(AppConstants.TOTAL_SMALL_LABEL, data.getUnderDxPercent(), 0xFF6DA1FF));
        tvTotalDraw.setText(getColorStr(AppConstants.DRAW_LABEL, data.getDrawDxPercent(), 0xFF63D087));

        //大小球饼状图
        int[][] temps = {
                {255, 93, 93},
                {255, 255, 255},
                {109, 161, 255},
                {255, 255, 255},
                {99, 208, 135},
                {255, 255, 255}
        };
        List<RoseChartBean> listTotal = new ArrayList<>();
        // Sum of the three over/under counts; it sizes the white gap slices relative to the data.
        float denominatorTotal = ParseUtils.parseFloat(data.getOverDxNum()) + ParseUtils.parseFloat(data.getUnderDxNum()) + ParseUtils.parseFloat(data.getDrawDxNum());
        // A gap is worth 2/360 of the count total, about two degrees of the ring. Example: counts
        // 5, 3, 2 give total 10 and gap 10*2/360 ≈ 0.056.
        float page = denominatorTotal * 2 / 360;
        listTotal.add(new RoseChartBean(ParseUtils.parseFloat(data.getOverDxNum()), ""));
        // A gap is added before the next segment only when that segment, or a later one, is non-zero.
        if (ParseUtils.parseFloat(data.getUnderDxNum()) > 0 || ParseUtils.parseFloat(data.getDrawDxNum()) > 0) {
            listTotal.add(new RoseChartBean(page, ""));

        }
        listTotal.add(new RoseChartBean(ParseUtils.parseFloat(data.getUnderDxNum()), ""));
        // A gap follows the under slice only when a draw slice comes after it.
        if (ParseUtils.parseFloat(data.getDrawDxNum()) > 0) {
            listTotal.add(new RoseChartBean(page, ""));
        }
        listTotal.add(new RoseChartBean(ParseUtils.parseFloat(data.getDrawDxNum()), ""));
        // With all three counts non-zero the list is value, gap, value, gap, value, gap, which
        // lines up with the six color rows: colored, white, colored, white, colored, white.
        if (ParseUtils.parseFloat(data.getDrawDxNum()) > 0) {
            listTotal.add(new RoseChartBean(page, ""));
        }

        // The palette must be set before the data so each slice takes the color at its position.
        pieChart02.setArrColorRgb(temps);
        pieChart02.setChartData(listTotal, null);

        //让球饼状图
        List<RoseChartBean> listHandicap = new ArrayList<>();
        float denominatorHandicap = ParseUtils.parseFloat(data.getOverAsiaNum()) + ParseUtils.parseFloat(data.getUnderAsiaNum()) + ParseUtils.parseFloat(data.getDrawAsiaNum());
        // Same two-degree gap rule as the over/under chart, using the handicap counts.
        float pageHandicap = denominatorHandicap * 2 / 360;
        listHandicap.add(new RoseChartBean(ParseUtils.parseFloat(data.getOverAsiaNum()), ""));
        if (ParseUtils.parseFloat(data.getUnderAsiaNum()) > 0 || ParseUtils.parseFloat(data.getDrawAsiaNum()) > 0) {
            listHandicap.add(new RoseChartBean(pageHandicap, ""));

        }
        listHandicap.add(new RoseChartBean(ParseUtils.parseFloat(data.getUnderAsiaNum()), ""));
        if (ParseUtils.parseFloat(data.getDrawAsiaNum()) > 0) {
            listHandicap.add(new RoseChartBean(pageHandicap, ""));
        }
        listHandicap.add(new RoseChartBean(ParseUtils.parseFloat(data.getDrawAsiaNum()), ""));

        if (ParseUtils.parseFloat(data.getDrawAsiaNum()) > 0) {
            listHandicap.add(new RoseChartBean(pageHandicap, ""));
        }

        // The handicap chart reuses the same six-row palette, so its slices follow the same
        // colored/white order.
        pieChart01.setArrColorRgb(temps);
        pieChart01.setChartData(listHandicap, null);
        //如果3个数量都是0
        if (!(ParseUtils.parseFloat(data.getOverAsiaNum()) > 0 || ParseUtils.parseFloat(data.getUnderAsiaNum()) > 0 || ParseUtils.parseFloat(data.getDrawAsiaNum()) > 0)) {

        }

        /**
         * 如果3个数量都是0
         */
        boolean has = ParseUtils.parseFloat(data.getOverDxNum()) > 0 || ParseUtils.parseFloat(data.getUnderDxNum()) > 0 || ParseUtils.parseFloat(data.getDrawDxNum()) > 0;
        // The second chart's background is shown only when at least one over/under count is
        // positive, otherwise it is hidden but keeps its space.
        ivChart02Bg.setVisibility(has ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Colors only the value part. Example: label "主胜 " (length 3) plus value "45%" gives a span
     * from 3 to 6; an empty value gives a zero-length span.
     */
    private SpannableString getColorStr(String m, String n, int c) {
        int index1 = m.length(), index2 = (m + n).length();
        SpannableString b = new SpannableString(m + n);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(c);
        b.setSpan(colorSpan2, index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return b;
    }

    /**
     * Null charts are skipped, so a layout missing a chart view does not fail here.
     */
    private void intPieChat(PieChart chart) {
        if (chart == null) return;
        chart.setLoading(false);
        chart.setDebug(false);
        // Zero-valued slices are kept in the ring, which is why the data lists include zero
        // counts.
        chart.setShowZeroPart(true);
        // A start angle of -90 puts the first slice at the top of the ring.
        chart.setStartAngle(-90);
        chart.setRingWidth((int) AppUtils.getDimension(R.dimen.dp_12));
    }

    /**
     * Resets every info field to its label with an empty value so the layout stays stable while
     * new data loads or after a failure.
     */
    private void clearInfoData() {
        tv0101.setText("");
        tv0102.setText("");
        tv0103.setText("");
        mt02.setTexts("已赛", "进球", "场均进球");
        tvWin.setText(getColorStr("主胜 ", "", 0xFFFF0505));
        tvDraw.setText(getColorStr("平局 ", "", 0xFF009900));
        tvLose.setText(getColorStr("客胜 ", "", 0xFFCC9E01));

        tvHpUpper.setText(getColorStr(AppConstants.HP_UPPER_LABEL, "", 0xFFFF5D5D));
        tvHpDown.setText(getColorStr(AppConstants.HP_DOWN_LABEL, "", 0xFF6DA1FF));
        tvHpDraw.setText(getColorStr(AppConstants.DRAW_LABEL, "", 0xFF63D087));

        tvTotalBig.setText(getColorStr(AppConstants.TOTAL_BIG_LABEL, "", 0xFFFF5D5D));
        tvTotalSmall.setText(getColorStr(AppConstants.TOTAL_SMALL_LABEL, "", 0xFF6DA1FF));
        tvTotalDraw.setText(getColorStr(AppConstants.DRAW_LABEL, "", 0xFF63D087));

        int[][] temps = {
                {255, 93, 93},
                {109, 161, 255},
                {99, 208, 135},

        };
        List<RoseChartBean> listHandicap = new ArrayList<>();
        pieChart01.setArrColorRgb(temps);
        // Null data empties both rings; the three-color palette applies to whatever is drawn next
        // until showInfoData sets the six-row one.
        pieChart01.setChartData(null, null);

        pieChart02.setArrColorRgb(temps);
        pieChart02.setChartData(null, null);
        ivChart02Bg.setVisibility(View.INVISIBLE);
    }

    private void clearBarData() {
        // An empty page list with index -1 removes all bar pages.
        graphBar.setData2(new ArrayList<>(), -1);
    }

    private void clearTeamStat() {
        teamAnalysisAdapter.setNewData(new ArrayList<>());
    }

    /**
     * Maps graph pages 0 to 3 to their titles; any other position shows an empty title.
     */
    private void setBarStatTitle(int position) {
        /**进球时间 0
         进球数分布 1
         角球数分布 2
         热门比分 3**/
        String type = "";
        if (position == 0) {
            type = "进球时间分布";
        } else if (position == 1) {
            type = "进球数分布";
        } else if (position == 2) {
            type = "角球数分布";
        } else if (position == 3) {
            type = "热门比分";
        }
        tvAnalysisType.setText(type);
    }

    private void showPageStatus() {
        // Loading indicators are hidden on every callback, even before all three requests have
        // finished.
        hidePageLoading();
        hideDialogLoading();
        // Until the view model reports all loads done, partial results are shown without deciding
        // on an error or empty page.
        if (mPresenter.isDataLoadFinished()) {
            stopRefresh();
            // The error page appears only when all three sections failed and the empty page only
            // when all three succeeded empty; any mix leaves the sections as they are.
            if (infoDataStatus == -1 && barDataStatus == -1 && bestStatus == -1)
                showPageError("");
            else if (infoDataStatus == 0 && barDataStatus == 0 && bestStatus == 0)
                showPageEmpty("");
        }
    }

    private void showSeasonTeamStat(List<MatchLibInfoSeasonTeamStatItem> itemList) {
        // The adapter's list is replaced in full, so each season shows only its own rows.
        teamAnalysisAdapter.setNewData(itemList);
    }

}
