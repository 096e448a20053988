/*
 * Loads a league's player (hero) ranking for one sport and shows it as a sortable table in an
 * ExcelPanel, with an optional filter by player position. The ranking result fills beanList and
 * the sport-specific header titles. sortData then orders a list, and updateAdapter rebuilds the
 * left titles and row cells from it. The adapter's select listener drives later changes: column -1
 * picks a position filter, and any other column re-sorts the list on screen. lastColum and
 * lastSortType are kept so that a new filter reuses the current sort. initData must create the
 * shared lists before the result arrives, because the later steps only clear and refill them.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.widget.excelpanel.ExcelPanel;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsFragment;
import com.talvitia.sports.gsb3.model.CompetitionPlayerRankingBean;
import com.talvitia.sports.gsb3.ui.adapter.CompetitionPlayerRankingAdapter;
import com.talvitia.sports.gsb3.vm.RankingVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 球员(英雄)排行榜
 */

public class PlayerRankingFragment extends BaseESportsFragment {
    private ExcelPanel excelPanel;
    private CompetitionPlayerRankingAdapter adapter;
    private RankingVM rankingVM;
    private PlaceholderView placeholderView;
    /**
     * The full, unfiltered result; sorting reorders it in place.
     */
    private List<CompetitionPlayerRankingBean> beanList;
    /**
     * Players whose position equals the selected filter, rebuilt from beanList on each filter
     * change; it stays null until the first filter is applied.
     */
    private List<CompetitionPlayerRankingBean> playerPostionFilterBeanList;
    /**
     * The header titles, per-row cells and left-column titles for the panel; cells and
     * colLeftTitles follow the order of the list last passed to updateAdapter.
     */
    private List<CompetitionPlayerRankingBean.DataItem> rowTopTitles;
    private List<List<CompetitionPlayerRankingBean.DataItem>> cells;
    private List<CompetitionPlayerRankingBean.DataItem> colLeftTitles;
    private int sportId;
    private long leagueId;
    /**
     * 0 means no filter; any other value is a position code compared with getPosition().
     */
    private int playerPostionSelect = 0;
    /**
     * The column and sort type last chosen by the user; both start at 0, which means KDA
     * descending.
     */
    private int lastColum;
    private int lastSortType;

    /**
     * Keeps beanList's current order for matching players, then applies the remembered sort.
     * Example: position 2 keeps only beans whose getPosition() is 2; if none match, the list is
     * empty and updateAdapter binds nulls, leaving an empty table.
     */
    private void filterPlayerPostionData(int position) {
        if (playerPostionFilterBeanList == null) {
            playerPostionFilterBeanList = new ArrayList<>();
        }
        playerPostionFilterBeanList.clear();
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getPosition() == position) {
                playerPostionFilterBeanList.add(beanList.get(i));
            }
        }
        sortData(lastColum, lastSortType, playerPostionFilterBeanList);
    }

    /**
     * setListener attaches to this adapter, so initView must have run first.
     */
    private void initRecycleVieW() {
        adapter = new CompetitionPlayerRankingAdapter(getContext(), sportId);
        excelPanel.setAdapter(adapter);
    }

    public static PlayerRankingFragment newInstance(long leagueId, int sportId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        PlayerRankingFragment fragment = new PlayerRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the contents of the existing lists, so initData must have created them.
     */
    private void procesResultData(List<CompetitionPlayerRankingBean> data) {
        beanList.clear();
        beanList.addAll(data);
        rowTopTitles.clear();
        // Any sport other than DOTA, CS or LOL falls back to the Kog titles, matching the fallback
        // in updateAdapter so header and rows use the same layout.
        if (sportId == MatchEnum.DOTA.code) {
            rowTopTitles.addAll(CompetitionPlayerRankingBean.getDotaTitleList());
        } else if (sportId == MatchEnum.CS.code) {
            rowTopTitles.addAll(CompetitionPlayerRankingBean.getCsgoTitleList());
        } else if (sportId == MatchEnum.LOL.code) {
            rowTopTitles.addAll(CompetitionPlayerRankingBean.getLolTitleList());
        } else {
            rowTopTitles.addAll(CompetitionPlayerRankingBean.getKogTitleList());
        }
        // The first display is KDA descending; lastColum, lastSortType and playerPostionSelect are
        // left unchanged.
        sortData(0, 0, beanList);
    }

    /**
     * Column 0–12 selects the stat; type 1 sorts ascending and any other type descending. An
     * unknown column compares everything as equal, and because Collections.sort is stable the
     * order is unchanged. Values are compared exactly, so only equal values are treated as equal.
     * The list passed in is reordered in place, so beanList itself changes order.
     */
    private void sortData(int column, int type, List<CompetitionPlayerRankingBean> beanListSort) {
        Collections.sort(beanListSort, (o1, o2) -> {
            if (column == 0) {   //KDA 降序0   升序1
                if (type == 1) {
                    return Double.compare(o1.kda, o2.kda);
                } else {
                    return Double.compare(o2.kda, o1.kda);
                }
            } else if (column == 1) {              //比赛场次
                if (type == 1) {
                    // Match counts are ints scaled by 100 and subtracted, so the sign follows
                    // their order: counts 3 and 5 give 300 - 500 = -200 when ascending, which puts
                    // 3 first.
                    return ((o1.matchCount * 100) - (o2.matchCount * 100));
                } else {
                    return ((o2.matchCount * 100) - (o1.matchCount * 100));
                }
            } else if (column == 2) {            //胜率
                if (type == 1) {
                    return Double.compare(o1.warRate, o2.warRate);
                } else {
                    return Double.compare(o2.warRate, o1.warRate);
                }
            } else if (column == 3) {            //击杀
                if (type == 1) {
                    return Double.compare(o1.kpr, o2.kpr);
                } else {
                    return Double.compare(o2.kpr, o1.kpr);
                }
            } else if (column == 4) {            //助攻
                if (type == 1) {
                    return Double.compare(o1.apr, o2.apr);
                } else {
                    return Double.compare(o2.apr, o1.apr);
                }
            } else if (column == 5) {            //死亡
                if (type == 1) {
                    return Double.compare(o1.dpr, o2.dpr);
                } else {
                    return Double.compare(o2.dpr, o1.dpr);
                }
            } else if (column == 6) {            //场均经济
                if (type == 1) {
                    return Double.compare(o1.gpm, o2.gpm);
                } else {
                    return Double.compare(o2.gpm, o1.gpm);
                }
            } else if (column == 7) {            //每分钟伤害
                if (type == 1) {
                    return Double.compare(o1.pminHarm, o2.pminHarm);
                } else {
                    return Double.compare(o2.pminHarm, o1.pminHarm);
                }
            } else if (column == 8) {            //场均经验
                if (type == 1) {
                    return Double.compare(o1.xpm, o2.xpm);
                } else {
                    return Double.compare(o2.xpm, o1.xpm);
                }
            } else if (column == 9) {            //场均击杀小兵
                if (type == 1) {
                    return Double.compare(o1.killSoldier, o2.killSoldier);
                } else {
                    return Double.compare(o2.killSoldier, o1.killSoldier);
                }
            } else if (column == 10) {         //场均对线期击杀小兵
                if (type == 1) {
                    return Double.compare(o1.pfrontKillSoldier, o2.pfrontKillSoldier);
                } else {
                    return Double.compare(o2.pfrontKillSoldier, o1.pfrontKillSoldier);
                }
            } else if (column == 11) {         //场均野区击杀小兵
                if (type == 1) {
                    return Double.compare(o1.poppoSiteKillSoldier, o2.poppoSiteKillSoldier);
                } else {
                    return Double.compare(o2.poppoSiteKillSoldier, o1.poppoSiteKillSoldier);
                }
            } else if (column == 12) {         //KAST
                if (type == 1) {
                    return Double.compare(o1.kast, o2.kast);
                } else {
                    return Double.compare(o2.kast, o1.kast);
                }
            }
            return 0;
        });
        // The table is rebuilt after every sort from the freshly ordered list.
        updateAdapter(beanListSort);
    }

    /**
     * Builds one row per bean in its current order; the left title comes from getLeftItem, with
     * true passed only for LOL.
     */
    private void updateAdapter(List<CompetitionPlayerRankingBean> bean) {
        colLeftTitles.clear();
        cells.clear();
        for (int i = 0; i < bean.size(); i++) {
            CompetitionPlayerRankingBean beanValue = bean.get(i);
            if (sportId == MatchEnum.DOTA.code) {
                cells.add(beanValue.getOotaRowList());
            } else if (sportId == MatchEnum.CS.code) {
                cells.add(beanValue.getCsgoRowList());
            } else if (sportId == MatchEnum.LOL.code) {
                cells.add(beanValue.getLolRowList());
            } else {
                cells.add(beanValue.getKogRowList());
            }
            colLeftTitles.add(beanValue.getLeftItem(sportId == MatchEnum.LOL.code));
        }
        // An empty list binds nulls rather than empty lists.
        if (cells.size() == 0) {
            adapter.bindData(null, null, null);
        } else {
            adapter.bindData(colLeftTitles, rowTopTitles, cells);
        }
        // Each rebuild drops the header and footer and refreshes the whole panel.
        adapter.removeHeader();
        adapter.removeFooter();
        adapter.refreshAll();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Without arguments, both stay 0.
        leagueId = bundle.getLong("leagueId");
        sportId = bundle.getInt("sportId");
    }

    @Override
    protected void initData() {
        // New lists are created on every initData call, before the request whose result fills
        // them.
        beanList = new ArrayList<>();
        rowTopTitles = new ArrayList<>();
        colLeftTitles = new ArrayList<>();
        cells = new ArrayList<>();
        //获取英雄(球员)选手数据
        rankingVM.getCompetitionRankingList(leagueId, sportId);
    }

    @Override
    protected void initView() {
        excelPanel = findView(R.id.z5x);
        placeholderView = findView(R.id.z58);
        initRecycleVieW();
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void setListener() {
        // column -1 means the position filter was changed, with type carrying the position code;
        // any other column is a sort request, with type 1 meaning ascending.
        adapter.setSelectListener((column, type) -> {
            if (column == -1) {
                playerPostionSelect = type;
                // Position 0 clears the filter and shows the full list using the remembered sort.
                if (type == 0) {
                    sortData(lastColum, lastSortType, beanList);
                } else {
                    filterPlayerPostionData(type);
                }
                return;
            }

            // A sort applies to whichever list is on screen: the full list when no filter is set,
            // otherwise the filtered list.
            if (playerPostionSelect == 0) {
                lastColum = column;
                lastSortType = type;
                sortData(column, type, beanList);
            } else {
                lastColum = column;
                lastSortType = type;
                sortData(column, type, playerPostionFilterBeanList);
            }


        });
    }

    @Override
    protected void bindVM() {
        rankingVM.getPlayerRankingResult.observe(this, new LiveDataObserver<List<CompetitionPlayerRankingBean>>() {
            @Override
            public void onSuccess(List<CompetitionPlayerRankingBean> rankingBeanList) {
                // A null or empty result shows the empty page and leaves the existing table data
                // as it is.
                if (rankingBeanList == null || rankingBeanList.size() == 0) {
                    showPageEmpty();
                } else {
                    procesResultData(rankingBeanList);

                }
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errorMessage) {
                // After the base handling, a failure shows the same "暂无数据" empty page rather than
                // an error page.
                super.onFailed(errorCode, errorMessage);
                showPageEmpty("暂无数据");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hj;
    }

    @Override
    protected void initVM() {
        rankingVM = getViewModel(RankingVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
