/*
 * Shows one bracket chart of promotion entries for a group and season, with a legend of three tags
 * and a ranking-rule note. newInstance puts the ids into the arguments, getIntentData copies them
 * into fields, and initData asks the view model for the promotion charts and the rule text. The
 * promotion observer builds a depth-keyed tree for each chart and sizes and fills the chart view
 * from the first one. handlerData uses lifecycleHandler, which initVM creates, to apply the chart
 * 500 ms later.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.FootballPromotionChart;
import com.talvitia.sports.baselib.api.data.FootballPromotionEntity;
import com.talvitia.sports.baselib.api.data.IntegralAppendInfo;
import com.talvitia.sports.baselib.api.data.Promotion;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.PromotionChartFootballView;
import com.talvitia.sports.gsb.ui.y.adapter.IntegralScoreBottomAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibIntegralVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import resource.Resource;

/**
 * The base refresh fragment drives the hooks below; the ids it works with start as empty strings
 * until getIntentData or setParms sets them.
 */
public class MatchLibIntegralFragmentNewTaoTai extends BaseRefreshFragment {


    /**
     * View model whose LiveData fields promotionBeanList and integralAppendInfo are observed in
     * bindEvent.
     */
    private MatchLibIntegralVM mPresenter;

    /**
     * Stays null until initVM runs; handlerData posts the chart update only when it is set.
     */
    private LifecycleHandler lifecycleHandler = null;

    private RecyclerView rcv_integral_bottom;
    private IntegralScoreBottomAdapter integralScoreBottomAdapter;

    private PlaceholderView placeholderView;
    private RelativeLayout layoutContent;
    private PromotionChartFootballView promotionChartFootballView;

    private SmartRefreshLayout smartRefreshLayout;

    private TextView tv_title_des;
    private TextView tv_ramek;

    /**
     * An empty groupId or seasonId makes initData and onRefreshData show the empty page instead of
     * loading.
     */
    private String groupId = "";

private String seasonId = "";

private int type = 0;

private String tabName = "";

private int sportType = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_lib_integral_new_tao_tai;
    }


    @Override
    protected void initView() {


        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        layoutContent = (RelativeLayout) findViewById(R.id.layout_content);
        promotionChartFootballView = (PromotionChartFootballView) findViewById(R.id.promotion_chart_football_view);
        tv_ramek = (TextView) findViewById(R.id.tv_ramek);
        tv_title_des = (TextView) findViewById(R.id.tv_title_des);
        // 错误页面重试按钮
        placeholderView = (PlaceholderView) findViewById(R.id.placeholder_view);
        // Retry issues the promotion request again but not the rule-text request; Long.parseLong
        // throws NumberFormatException if seasonId is not a decimal long.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPageLoading();
                mPresenter.getIntegralPromotionDataList(groupId, Long.parseLong(seasonId));
            }
        });

        rcv_integral_bottom = (RecyclerView) findViewById(R.id.rcv_integral_bottom);

        // Legend entries pair a one-letter code with a label and a red color, shown in the bottom
        // list by IntegralScoreBottomAdapter.
        List<Promotion> tagNameList = new ArrayList<>();

        tagNameList.add(new Promotion("P", "点球大战", "#ff5858"));
        tagNameList.add(new Promotion("A", "加时赛", "#ff5858"));
        tagNameList.add(new Promotion("O", "客场进球优势", "#ff5858"));

        integralScoreBottomAdapter = new IntegralScoreBottomAdapter(tagNameList);


        rcv_integral_bottom.setAdapter(integralScoreBottomAdapter);
        // Title comes from a value kept in MmkvStore under a fixed key, not from the fragment
        // arguments.
        tv_title_des.setText(MmkvStore.getString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME"));

        // Pull-to-refresh is on and load-more is off, since the chart arrives in one response.
        enableRefresh(true);
        enableLoadMore(false);

    }

    @Override
    protected void getIntentData() {
        if (getArguments() == null) {
            return;
        }

        // Keys match the ones written by newInstance; each found value replaces the field's
        // default.
        groupId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_GroupId");
        seasonId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_seasonId");
        type = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_Type");
        tabName = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_TabName");
        sportType = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_sportType");

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void onRefreshData() {
        // Same empty-id guard as initData; when the ids are present it only switches to the
        // loading state.
        if (groupId.isEmpty() || seasonId.isEmpty()) {
            showPageEmpty();
            return;
        }
        showPageLoading();
    }


    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibIntegralVM.class);
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    java.util.List<Map<Integer, List<FootballPromotionEntity>>> moreTaoTaiTu = new ArrayList<>();

    @Override
    protected void bindEvent() {

        // For each chart, builds a TreeMap from depth to entries, starting with the root at depth
        // 0, and stores it in moreTaoTaiTu; only the first chart is drawn by handlerData.
        mPresenter.promotionBeanList.observe(this, new Observer<Resource<List<FootballPromotionChart>>>() {
            @Override
            public void onChanged(Resource<List<FootballPromotionChart>> reqData) {

                try {
                    hidePageLoading();
                    if (reqData != null && reqData.getData() != null) {


                        List<FootballPromotionChart> footballPromotionCharts = reqData.getData();
                        // 第一层是一组淘汰赛的数据


                        for (int i = 0; i < footballPromotionCharts.size(); i++) {

                            // 分组数据
                            Map<Integer, List<FootballPromotionEntity>> map_res = new TreeMap<>();

                            // Each chart holds a flat list in which entries point to their parent
                            // by id; the tree is rebuilt from these links.
                            java.util.List<FootballPromotionEntity> promotionEntityList = footballPromotionCharts.get(i).getPromotionList();
                            // 找到冠军数据开始分组
                            FootballPromotionEntity championBean = findChampionBean(promotionEntityList);
                            List<FootballPromotionEntity> firstLevelList = new ArrayList<>();
                            firstLevelList.add(championBean);
                            // The champion sits at depth 0, while its descendants start
                            // at depth 1.
                            map_res.put(0, firstLevelList);

                            // A chart with no entry whose parent id is 0 gets no grouping and is
                            // not added to moreTaoTaiTu, though its map already holds a null at
                            // depth 0.
                            if (championBean != null) {
                                // 从第一级,
                                groupDataByParentId(1, map_res, promotionEntityList, championBean.getId());

                                moreTaoTaiTu.add(map_res);

                            }
                        }
                        // An empty chart list makes get(0) in handlerData throw, and the catch
                        // below turns that into the empty page.
                        handlerData(footballPromotionCharts);
                    } else {
                        showPageEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showPageEmpty();
                }
            }
        });

        // The first two setText calls are replaced by the last one, so the note shows the Chinese
        // rule parsed as HTML, or the English rule when the Chinese one is null or empty.
        mPresenter.integralAppendInfo.observe(this, new Observer<Resource<IntegralAppendInfo>>() {
            @Override
            public void onChanged(Resource<IntegralAppendInfo> reqData) {

                if (reqData != null && reqData.getData() != null) {
                    if (!reqData.getData().cnRankingRule.isEmpty()) {
                        tv_ramek.setText(reqData.getData().cnRankingRule);
                    } else if (!reqData.getData().enRankingRule.isEmpty()) {
                        tv_ramek.setText(reqData.getData().enRankingRule);
                    }
                    String cnRankingRule = reqData.getData().cnRankingRule;
                    String rs = TextUtils.isEmpty(cnRankingRule) ? reqData.getData().enRankingRule : cnRankingRule;
                    tv_ramek.setText(Html.fromHtml(rs));

                }

            }

        });

    }

    /**
     * 获取根节点
     */
    private FootballPromotionEntity findChampionBean(List<FootballPromotionEntity> dataList) {
        // Linear scan returning the first entry whose parent id is 0; null when no entry has that
        // parent id.
        for (int i = 0; i < dataList.size(); i++) {
            FootballPromotionEntity bean = dataList.get(i);
            if (bean.getParentId() == 0) { // 根节点 (最终获胜者)
                return bean;
            }
        }
        return null;
    }


    /**
     * Starts at 0, so a null list or a list whose round orders are all zero or negative gives 0.
     */
    public int getMaxRoundOrder(List<FootballPromotionEntity> dataList) {
        if (dataList == null) return 0;
        int max = 0;
        for (FootballPromotionEntity b : dataList) {
            int order = b.getRoundOrder();
            if (order > max) max = order;
        }
        return max;
    }

    /**
     * Counts entries in the deepest round; a null list throws here because it is not checked.
     */
    public int getMaxRoundOrderCount(List<FootballPromotionEntity> dataList, int maxRoundOrder) {
        int count = 0;
        for (FootballPromotionEntity b : dataList) {
            if (b.getRoundOrder() == maxRoundOrder) count += 1;
        }
        return count;
    }

    @Override
    protected void initData() {
        if (groupId.isEmpty() || seasonId.isEmpty()) {
            showPageEmpty();
            return;
        }

        showPageLoading();
        // Both requests share the parsed seasonId; the results come back through the observers set
        // up in bindEvent.
        mPresenter.getIntegralPromotionDataList(groupId, Long.parseLong(seasonId));
        mPresenter.getIntegralCurrentTabAppendInfo(Long.parseLong(seasonId));

    }

    private void handlerData(List<FootballPromotionChart> footballPromotionChartList) {

        // Only the first chart sets the size and data of the single chart view.
        FootballPromotionChart footballPromotionChart = footballPromotionChartList.get(0);
        int maxRoundOrder = getMaxRoundOrder(footballPromotionChart.getPromotionList());
        int maxRoundOrderCount = getMaxRoundOrderCount(footballPromotionChart.getPromotionList(), maxRoundOrder);

        // Each round adds 179 dp of width and each pair of entries in the deepest round adds 156
        // dp of height, plus 26 dp; for example 4 rounds with 8 entries in round 4 give 179*4+26 =
        // 742 dp by 156*4+26 = 650 dp.
        int width = DisplayUtils.dp2px(179 * maxRoundOrder + 26);
        // Integer division drops an odd entry, so one entry in the deepest round leaves the height
        // at 26 dp.
        int height = DisplayUtils.dp2px(156 * (maxRoundOrderCount / 2) + 26);
        // 更改话容器的宽高一起呗子ui占满, 仅拖钛图也是根据父布局变化的
        ViewGroup.LayoutParams layoutParams = layoutContent.getLayoutParams();
        // The container's layout params are edited in place here, while the chart view gets the
        // same numbers in the delayed task.
        layoutParams.width = width;
        layoutParams.height = height;

        if (lifecycleHandler != null) {
            // The chart view's params, its chart size and its data are applied 500 ms after the
            // container is resized, and only if lifecycleHandler exists.
            lifecycleHandler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    ViewGroup.LayoutParams layoutParams = promotionChartFootballView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;

                    promotionChartFootballView.setChartSize(width,
                            height);
                    promotionChartFootballView.requestLayout();
                    promotionChartFootballView.setPromotionData(footballPromotionChart.getPromotionList(), maxRoundOrder);

                    // The refresh layout is hidden when setPromotionData leaves the chart view
                    // with no root node.
                    smartRefreshLayout.setVisibility(promotionChartFootballView.getRootNode() == null ? View.GONE : View.VISIBLE);
                }
            }, 500);
        }
    }


    /**
     * Sets the ids directly without arguments; getIntentData replaces them again when the fragment
     * has arguments.
     */
    void setParms(String groupId, String seasonId, int type, int sportType) {
        this.groupId = groupId;
        this.seasonId = seasonId;
        this.type = type;
        this.sportType = sportType;
    }

    /**
     * Returns true to the base fragment's lazy-data hook.
     */
    @Override
    public boolean enableLazyData() {
        return true;
    }


    /**
     * Stores all five values under the keys that getIntentData reads back.
     */
    public static MatchLibIntegralFragmentNewTaoTai newInstance(String group_id, String season_id, int type, String tab, int sportType) {

        Bundle bundle = new Bundle();
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_GroupId", group_id);
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_seasonId", season_id);
        bundle.putInt("MATCH_LIB_INTEGRAL_TAB_Type", type);
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_TabName", tab);
        bundle.putInt("MATCH_LIB_INTEGRAL_TAB_sportType", sportType);

        MatchLibIntegralFragmentNewTaoTai matchLibIntegralFragmentNewTaoTai = new MatchLibIntegralFragmentNewTaoTai();
        matchLibIntegralFragmentNewTaoTai.setArguments(bundle);

        return matchLibIntegralFragmentNewTaoTai;
    }

    /**
     * Depth-first walk: it collects the children of parentId, files them under level, then
     * recurses into each child at level + 1. With root 10, children 20 and 21, and grandchildren
     * 30 and 31 under 20 and 32 under 21, level 1 gets 20, 21 and level 2 gets 30, 31, 32.
     */
    private void groupDataByParentId(int level, Map<Integer, List<FootballPromotionEntity>> map_res, List<FootballPromotionEntity> promotionList, int parentId) {

        List<FootballPromotionEntity> childernList = new ArrayList<>();
        for (int i = 0; i < promotionList.size(); i++) {
            FootballPromotionEntity bean = promotionList.get(i);
            if (bean.getParentId() == parentId) {
                childernList.add(bean);
            }
        }

        if (childernList.size() > 0) {

            // Uses the entities' natural ordering, so siblings appear in that order within their
            // level.
            Collections.sort(childernList);

            // Later siblings' subtrees reach a level already filled by earlier ones, so their
            // children are appended to the existing list rather than replacing it.
            if (map_res.containsKey(level)) {
                List<FootballPromotionEntity> map_res_the_level_tims_before_array = map_res.get(level);
                map_res_the_level_tims_before_array.addAll(childernList);
                map_res.put(level, map_res_the_level_tims_before_array);

            } else {
                map_res.put(level, childernList);
            }
            level = level + 1;
            for (int w = 0; w < childernList.size(); w++) {
                groupDataByParentId(level, map_res, promotionList, childernList.get(w).getId());
            }

        }
    }


}
