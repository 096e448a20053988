/*
 * Binds a team data screen built from four kinds of row: team statistics, team event data shown as
 * a graph, a sortable table of all heroes, and map data. Each row's item type picks its layout,
 * and convert hands that row's fields to the matching custom view. The hero row lazily creates one
 * HeroRankingAdapter that is kept across binds, and its column-select callback goes back into
 * sortData. Every bind of that row copies the hero list into beanList and re-sorts it. beanList,
 * the title lists and cells are shared state that sortData rebuilds and the table adapter is
 * handed.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.talvitia.sports.baselib.data.CompetetionDataBean;
import com.talvitia.sports.baselib.data.HeroRankingBean;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.widget.CompetetionTeamDataStatisticsHeadLayout;
import com.talvitia.sports.baselib.widget.excelpanel.ExcelPanel;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.widget.CompetetionTeamDataGraphHeadLayout;
import com.talvitia.sports.gsb3.widget.CompetetionTeamDataMapHeadLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompetetionTeamDataFrgAdapter extends BaseMultiItemQuickAdapter<CompetetionDataBean.DataType, BaseViewHolder> {
    /**
     * Working copy of the hero rows; sortData reorders it in place and rebuilds the table lists
     * from it.
     */
    private List<HeroRankingBean> beanList = new ArrayList<>();
    /**
     * Filled only while empty, and its content depends only on sportId, which is fixed at
     * construction, so later binds reuse the same column titles.
     */
    private List<HeroRankingBean.DataItem> rowTopTitles = new ArrayList<>();
    /**
     * colLeftTitles and cells are rebuilt together by sortData, so index i of each belongs to the
     * same hero.
     */
    private List<HeroRankingBean.DataItem> colLeftTitles = new ArrayList<>();
    private List<List<HeroRankingBean.DataItem>> cells = new ArrayList<>();
    /**
     * One table adapter is reused for every type-3 bind, so its sort listener is attached only
     * once.
     */
    private HeroRankingAdapter adapter;
    private int type = 0;
    private List<String> matchNameList = new ArrayList<>();
    private List<String> numberList = new ArrayList<>();
    //游戏Id
    private int sportId;

    /**
     * Passes null so the adapter starts with no rows; sportID is later compared with the KOG code
     * to pick the column set for the hero table.
     */
    public CompetetionTeamDataFrgAdapter(int sportID) {
        super(null);
        this.sportId = sportID;
        addItemType(1, R.layout.hz);//队伍统计数据
        addItemType(2, R.layout.ho);  //队伍赛事数据
        addItemType(3, R.layout.hn);  //全部英雄数据
        addItemType(4, R.layout.hf);  // 地图数据
    }

    /**
     * Replaces beanList with the given rows, leaving it empty for null or empty input, then
     * re-sorts by column 0 descending. Any column the user picked is therefore lost on rebind.
     * Example: match counts 5 and 8 put 8 first, since o2 - o1 = 3 is positive.
     */
    private void procesResultData(List<HeroRankingBean> list) {
        beanList.clear();

        if (list != null && list.size() > 0) {
            beanList.addAll(list);
        }

        if (rowTopTitles.size() == 0) {
            rowTopTitles.addAll(HeroRankingBean.getTitleList(sportId == MatchEnum.KOG.code, false));
        }
        sortData(0, 0);
    }

    /**
     * selectedIndex picks column 0 to 13. sortType 1 sorts ascending; any other value sorts
     * descending. Fractional fields compare by their exact values. An unknown index
     * returns 0 and keeps the current order, since Collections.sort is stable. adapter must
     * already exist, so this only runs after a type-3 row has bound.
     */
    private void sortData(final int selectedIndex, final int sortType) {
        Collections.sort(beanList, (o1, o2) -> {
            // 出场
            if (selectedIndex == 0) {
                // Ascending returns o1 - o2: counts 3 and 7 give -4, so 3 comes first; descending
                // swaps the operands.
                return sortType == 1 ? o1.matchCount - o2.matchCount : o2.matchCount - o1.matchCount;
            }
            //进场胜率
            else if (selectedIndex == 1) {
                return sortType == 1 ? Double.compare(o1.adWR, o2.adWR) : Double.compare(o2.adWR, o1.adWR);
            }
            //使用率
            else if (selectedIndex == 2) {
                return sortType == 1 ? Double.compare(o1.useRate, o2.useRate) : Double.compare(o2.useRate, o1.useRate);
            }
            //禁用
            else if (selectedIndex == 3) {
                return sortType == 1 ? o1.banCount * 100 - o2.banCount * 100 : o2.banCount * 100 - o1.banCount * 100;
            }
            // 禁用率
            else if (selectedIndex == 4) {
                return sortType == 1 ? Double.compare(o1.banRate, o2.banRate) : Double.compare(o2.banRate, o1.banRate);
            }
            // 总KDA
            else if (selectedIndex == 5) {
                return sortType == 1 ? Double.compare(o1.kda, o2.kda) : Double.compare(o2.kda, o1.kda);
            }
            //一血率
            else if (selectedIndex == 6) {
                return sortType == 1 ? Double.compare(o1.firstBloodRate, o2.firstBloodRate) : Double.compare(o2.firstBloodRate, o1.firstBloodRate);
            }
            //一塔率
            else if (selectedIndex == 7) {
                return sortType == 1 ? Double.compare(o1.firstTowerRate, o2.firstTowerRate) : Double.compare(o2.firstTowerRate, o1.firstTowerRate);
            }
            //五杀率
            else if (selectedIndex == 8) {
                return sortType == 1 ? Double.compare(o1.fiveKillRate, o2.fiveKillRate) : Double.compare(o2.fiveKillRate, o1.fiveKillRate);
            }
            // 十杀率
            else if (selectedIndex == 9) {
                return sortType == 1 ? Double.compare(o1.tenKillRate, o2.tenKillRate) : Double.compare(o2.tenKillRate, o1.tenKillRate);
            }
            // 参团率
            else if (selectedIndex == 10) {
                return sortType == 1 ? Double.compare(o1.ptime, o2.ptime) : Double.compare(o2.ptime, o1.ptime);
            }
            // KPR
            else if (selectedIndex == 11) {
                return sortType == 1 ? Double.compare(o1.kpr, o2.kpr) : Double.compare(o2.kpr, o1.kpr);
            }
            // APR
            else if (selectedIndex == 12) {
                return sortType == 1 ? Double.compare(o1.apr, o2.apr) : Double.compare(o2.apr, o1.apr);
            }
            // DPR
            else if (selectedIndex == 13) {
                return sortType == 1 ? Double.compare(o1.dpr, o2.dpr) : Double.compare(o2.dpr, o1.dpr);
            }
            return 0;
        });

        // Both lists are cleared and refilled in the new sorted order, which keeps each left label
        // beside its own cell row.
        colLeftTitles.clear();
        cells.clear();
        for (int i = 0; i < beanList.size(); i++) {
            HeroRankingBean bean = beanList.get(i);
            cells.add(bean.getRowList(sportId == MatchEnum.KOG.code, false));
            colLeftTitles.add(bean.getLeftItem());
        }

        // With no heroes, null is passed for all three lists instead of empty lists.
        if (cells.size() == 0) {
            adapter.bindData(null, null, null);
        } else {
            adapter.bindData(colLeftTitles, rowTopTitles, cells);
        }

        // Header and footer are removed before refreshAll redraws the table from the new lists.
        adapter.removeHeader();
        adapter.removeFooter();
        adapter.refreshAll();
    }

    /**
     * Copies the names into the adapter's own list, so later changes to the caller's list do not
     * show here; a null argument throws from addAll.
     */
    public void setMatchNameList(List<String> matchNameList) {
        this.matchNameList.clear();
        this.matchNameList.addAll(matchNameList);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompetetionDataBean.DataType dataType) {
        // Types 1, 2 and 4 pass the row's data straight to a custom view; type 3 also drives the
        // sortable table.
        if (dataType.getItemType() == 1) {// 队伍统计数据
            CompetetionTeamDataStatisticsHeadLayout competetionTeamDataStatisticsHeadLayout = holder.getView(R.id.zh4);
            competetionTeamDataStatisticsHeadLayout.showData(dataType.list, sportId);
        } else if (dataType.getItemType() == 2) { // 队伍赛事数据
            CompetetionTeamDataGraphHeadLayout viewById = holder.getView(R.id.zhe);
            viewById.setTeamData(dataType.teamName, dataType.list);
        } else if (dataType.getItemType() == 3) { // 全部英雄
            ExcelPanel excelPanel = holder.getView(R.id.z5x);
            if (adapter == null) {
                adapter = new HeroRankingAdapter(getContext());
                // Each header selection reports a column and a sort state, which re-sort the
                // shared beanList and redraw the table.
                adapter.setSelectListener((index, sortState) -> {
                    sortData(index, sortState);
                });
            }
            // The panel gets the adapter first; the data is then loaded and refreshed through it.
            excelPanel.setAdapter(adapter);
            procesResultData(dataType.heroList);
        } else if (dataType.getItemType() == 4) {// 地图数据
            CompetetionTeamDataMapHeadLayout competetionTeamDataGraphHeadLayout = holder.getView(R.id.zha);
            competetionTeamDataGraphHeadLayout.setDataList(dataType.mapList);
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
