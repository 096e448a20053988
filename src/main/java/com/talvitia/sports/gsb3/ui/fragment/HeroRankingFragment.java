/*
 * Shows a sortable table of hero statistics for one league. The fragment reads leagueId and
 * sportId from its arguments and asks RankingVM for the hero list. When a non-empty result
 * arrives, it copies the list into beanList, rebuilds the header titles and sorts by the first
 * column, descending. Each sort rebuilds the left-column and cell lists from beanList in the same
 * order and rebinds the ExcelPanel adapter. Header taps in the adapter call back into sortData
 * with the chosen column and order. The four working lists are created once in initData, so later
 * code clears and refills them rather than replacing them.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.data.HeroRankingBean;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.widget.excelpanel.ExcelPanel;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsFragment;
import com.talvitia.sports.gsb3.ui.adapter.HeroRankingAdapter2;
import com.talvitia.sports.gsb3.vm.RankingVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeroRankingFragment extends BaseESportsFragment {

    private PlaceholderView placeholderView;
    private ExcelPanel excelPanel;
    /**
     * Created in initView, and both sortData and setListener dereference it, so they need initView
     * to have run first.
     */
    private HeroRankingAdapter2 adapter;
    private RankingVM rankingVM;
    /**
     * Holds the current result in display order; sortData reorders it in place and the row lists
     * are rebuilt from it.
     */
    private List<HeroRankingBean> beanList;
    private List<HeroRankingBean.DataItem> rowTopTitles; //顶部数据
    private List<HeroRankingBean.DataItem> colLeftTitles; //左侧数据
    /**
     * Holds one list of cell items per hero, index-aligned with colLeftTitles, so table row i
     * shows beanList item i.
     */
    private List<List<HeroRankingBean.DataItem>> cells;


    private long leagueId;
    private int sportId;

    private void initRecycleVieW() {
        adapter = new HeroRankingAdapter2(getContext());
        excelPanel.setAdapter(adapter);
    }


    /**
     * The argument keys written here must match the ones read back in getIntentData.
     */
    public static HeroRankingFragment newInstance(long leagueId, int sportId) {

        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        HeroRankingFragment fragment = new HeroRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void procesResultData(List<HeroRankingBean> list) {
        // The result is copied into the fragment's own list, so later re-sorts reorder beanList
        // and not the list the observer received.
        beanList.clear();
        beanList.addAll(list);

        //初始化title
        rowTopTitles.clear();
        // The same KOG check is passed to getRowList in sortData, so header columns and row cells
        // are built under one condition.
        rowTopTitles.addAll(HeroRankingBean.getTitleList(sportId == MatchEnum.KOG.code, true));

        // The initial order is column 0 with state 0, which is descending matchCount: counts of 5
        // and 8 put the hero with 8 first.
        sortData(0, 0);
    }

    // column: index of the sorted column; selectState 1 sorts ascending, anything else descending
    private void sortData(int column, int selectState) {
        // Collections.sort is stable, so ties keep their previous relative order, and a column
        // outside 0 to 9, which always compares as 0, leaves the order unchanged. Example: column
        // 2 with state 1 and useRate values 0.3 and 0.1 puts 0.1 first.
        Collections.sort(beanList, (o1, o2) -> {
            if (column == 0) {
                if (selectState == 1) {
                    return o1.matchCount - o2.matchCount;
                } else {
                    return o2.matchCount - o1.matchCount;
                }
            } else if (column == 1) {
                if (selectState == 1) {
                    return Double.compare(o1.adWR, o2.adWR);
                } else {
                    return Double.compare(o2.adWR, o1.adWR);
                }
            } else if (column == 2) {
                if (selectState == 1) {
                    return Double.compare(o1.useRate, o2.useRate);
                } else {
                    return Double.compare(o2.useRate, o1.useRate);
                }
            } else if (column == 3) {
                if (selectState == 1) {
                    return o1.banCount * 100 - o2.banCount * 100;
                } else {
                    return o2.banCount * 100 - o1.banCount * 100;
                }
            } else if (column == 4) {
                if (selectState == 1) {
                    return Double.compare(o1.banRate, o2.banRate);
                } else {
                    return Double.compare(o2.banRate, o1.banRate);
                }
            } else if (column == 5) {
                if (selectState == 1) {
                    return Double.compare(o1.kda, o2.kda);
                } else {
                    return Double.compare(o2.kda, o1.kda);
                }
            } else if (column == 6) {
                if (selectState == 1) {
                    return Double.compare(o1.firstBloodRate, o2.firstBloodRate);
                } else {
                    return Double.compare(o2.firstBloodRate, o1.firstBloodRate);
                }
            } else if (column == 7) {
                if (selectState == 1) {
                    return Double.compare(o1.firstTowerRate, o2.firstTowerRate);
                } else {
                    return Double.compare(o2.firstTowerRate, o1.firstTowerRate);
                }
            } else if (column == 8) {
                if (selectState == 1) {
                    return Double.compare(o1.fiveKillRate, o2.fiveKillRate);
                } else {
                    return Double.compare(o2.fiveKillRate, o1.fiveKillRate);
                }
            } else if (column == 9) {
                if (selectState == 1) {
                    return Double.compare(o1.tenKillRate, o2.tenKillRate);
                } else {
                    return Double.compare(o2.tenKillRate, o1.tenKillRate);
                }

            }
            return 0;
        });

        // Both row lists are cleared and refilled from the sorted beanList, which keeps them
        // aligned with it after every sort.
        colLeftTitles.clear();
        cells.clear();


        for (int i = 0; i < beanList.size(); i++) {
            HeroRankingBean heroRankingBean = beanList.get(i);
            cells.add(heroRankingBean.getRowList(sportId == MatchEnum.KOG.code, true));
            colLeftTitles.add(heroRankingBean.getLeftItem());
        }

        // bindVM returns early on empty results, so this branch applies when a header tap sorts
        // while beanList is still empty; the adapter then receives nulls instead of empty lists.
        if (cells.size() == 0) {
            adapter.bindData(null, null, null);
        } else {
            adapter.bindData(colLeftTitles, rowTopTitles, cells);
        }
        adapter.removeHeader();
        adapter.removeFooter();

        adapter.refreshAll();
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        // getArguments is assumed non-null here, so the fragment must be created through
        // newInstance.
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected void initData() {
        beanList = new ArrayList<>();
        rowTopTitles = new ArrayList<>();
        colLeftTitles = new ArrayList<>();
        cells = new ArrayList<>();

        // This call relies on rankingVM from initVM and on the ids from getIntentData; the result
        // comes back through the observer registered in bindVM.
        rankingVM.getHeroRankingList(leagueId, sportId);
    }

    @Override
    protected void initView() {
        excelPanel = findView(R.id.z5x);
        placeholderView = findView(R.id.z58);
        initRecycleVieW();
    }

    @Override
    protected void initVM() {
        rankingVM = getViewModel(RankingVM.class);
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void bindVM() {
        rankingVM.getHeroRankingListResult.observe(this, new LiveDataObserver<List<HeroRankingBean>>() {
            @Override
            public void onSuccess(List<HeroRankingBean> list) {
                // A null or empty result shows the empty page and leaves the table holding
                // whatever it showed before.
                if (list == null || list.size() == 0) {
                    showPageEmpty();
                    return;
                }
                procesResultData(list);
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                super.onFailed(code, message);
                showPageEmpty("暂无数据");
            }
        });
    }


    @Override
    protected void setListener() {
        // The adapter reports a column and an order, which map directly onto sortData's column and
        // selectState.
        adapter.setOnSelectListener((column, order) -> sortData(column, order));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.hj;
    }

    /**
     * public methods
     *
     */

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
