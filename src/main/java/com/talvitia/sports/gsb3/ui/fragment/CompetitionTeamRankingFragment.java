/*
 * Shows a league's team ranking as a scrollable table whose header columns depend on the sport,
 * and lets the user re-sort it by tapping a column. The view model result is copied into beanList,
 * the header row is chosen by sport, and sortData orders the teams, then rebuilds the left title
 * column and the cell grid and hands all three to the ExcelPanel adapter. Tapping a header reports
 * a column index and direction back through the adapter listener, which calls sortData again on
 * the same list. The four lists are created in initData and reused, cleared and refilled on every
 * rebuild, and the adapter from initView must exist before any data or tap arrives.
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
import com.talvitia.sports.gsb3.model.CompetitionTeamRankingBean;
import com.talvitia.sports.gsb3.ui.adapter.CompetitionTeamRankingAdapter;
import com.talvitia.sports.gsb3.vm.CompetitionTeamRankingVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 球队的排名
 */

public class CompetitionTeamRankingFragment extends BaseESportsFragment {
    /**
     * Replaced with the argument value in getIntentData.
     */
    private long leagueId = 0;
    private int sportId;

    private ExcelPanel excelPanel;
    private CompetitionTeamRankingAdapter adapter;
    private PlaceholderView placeholderView;
    private CompetitionTeamRankingVM rankingVM;

    /**
     * Teams in display order; sortData reorders this list in place.
     */
    private List<CompetitionTeamRankingBean> beanList;
    /**
     * rowTopTitles is the header row, colLeftTitles has one entry per team, and cells has one row
     * list per team at the same index as its left title.
     */
    private List<CompetitionTeamRankingBean.DataItem> rowTopTitles;
    private List<CompetitionTeamRankingBean.DataItem> colLeftTitles;
    private List<List<CompetitionTeamRankingBean.DataItem>> cells;


    private void initRecycleVieW() {
        // Created without data; bindData is called in sortData once rows exist.
        adapter = new CompetitionTeamRankingAdapter(getContext());
        excelPanel.setAdapter(adapter);
    }


    public static CompetitionTeamRankingFragment newInstance(long leagueId, int sportId) {
        Bundle bundle = new Bundle();
        bundle.putLong("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        CompetitionTeamRankingFragment fragment = new CompetitionTeamRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 处理获得的数据源
     */
    private void procesResultData(List<CompetitionTeamRankingBean> response) {
        // Copies the response into the fragment's own list so later sorts reorder beanList rather
        // than the list the view model delivered.
        beanList.clear();
        beanList.addAll(response);

        rowTopTitles.clear();
        // Any sport id other than DOTA, CS or LOL falls through to the KOG titles; sortData uses
        // the same chain to pick each row, so headers and cells always come from the same sport.
        if (sportId == MatchEnum.DOTA.code) {
            rowTopTitles.addAll(CompetitionTeamRankingBean.getDotaTitleList());
        } else if (sportId == MatchEnum.CS.code) {
            rowTopTitles.addAll(CompetitionTeamRankingBean.getCsgoTitleList());
        } else if (sportId == MatchEnum.LOL.code) {
            rowTopTitles.addAll(CompetitionTeamRankingBean.getLolTitleList());
        } else {
            rowTopTitles.addAll(CompetitionTeamRankingBean.getKogTitleList());
        }
        // Initial order is column 0 with the default direction, so the team with the most matches
        // comes first.
        sortData(0, 0);
    }

    /**
     * 根据传入的规则进行排序
     *
     * @param sortType    排序的规则。 默认0是由高到底
     */
    private void sortData(int columnIndex, int sortType) {
        // columnIndex picks the field to compare and sortType 1 means ascending, while any other
        // value means descending; for match counts 5 and 8 the descending branch returns 8 - 5 =
        // 3, placing the team with 8 first.
        Collections.sort(beanList, (t1, t2) -> {
            if (columnIndex == 0) {
                if (sortType == 1) {
                    return t1.matchCount - t2.matchCount;
                }
                return t2.matchCount - t1.matchCount;
            } else if (columnIndex == 1) {
                if (sortType == 1) {
                    // Rates are compared by their exact values, so only equal values compare as
                    // equal, and such teams keep their existing relative order.
                    return Double.compare(t1.kda, t2.kda);
                }
                return Double.compare(t2.kda, t1.kda);
            } else if (columnIndex == 2) {
                if (sortType == 1) {
                    return Double.compare(t1.adWR, t2.adWR);
                }
                return Double.compare(t2.adWR, t1.adWR);
            } else if (columnIndex == 3) {
                if (sortType == 1) {
                    return Double.compare(t1.firstBloodRate, t2.firstBloodRate);
                }
                return Double.compare(t2.firstBloodRate, t1.firstBloodRate);
            } else if (columnIndex == 4) {
                if (sortType == 1) {
                    return Double.compare(t1.firstTowerRate, t2.firstTowerRate);
                }
                return Double.compare(t2.firstTowerRate, t1.firstTowerRate);
            } else if (columnIndex == 5) {
                if (sortType == 1) {
                    return Double.compare(t1.fiveKillRate, t2.fiveKillRate);
                }
                return Double.compare(t2.fiveKillRate, t1.fiveKillRate);
            } else if (columnIndex == 6) {
                if (sortType == 1) {
                    return Double.compare(t1.tenKillRate, t2.tenKillRate);
                }
                return Double.compare(t2.tenKillRate, t1.tenKillRate);
            } else if (columnIndex == 7) {
                if (sortType == 1) {
                    return Double.compare(t1.ptime, t2.ptime);
                }
                return Double.compare(t2.ptime, t1.ptime);
            } else if (columnIndex == 8) {
                if (sortType == 1) {
                    return Double.compare(t1.ptowers, t2.ptowers);
                }
                return Double.compare(t2.ptowers, t1.ptowers);
            } else if (columnIndex == 9) {
                if (sortType == 1) {
                    return Double.compare(t1.pbreakLine, t2.pbreakLine);
                }
                return Double.compare(t2.pbreakLine, t1.pbreakLine);
            } else if (columnIndex == 10) {
                if (sortType == 1) {
                    return Double.compare(t1.adWRFive, t2.adWRFive);
                }
                return Double.compare(t2.adWRFive, t1.adWRFive);
            } else if (columnIndex == 11) {
                if (sortType == 1) {
                    return Double.compare(t1.adWRTen, t2.adWRTen);
                }
                return Double.compare(t2.adWRTen, t1.adWRTen);
            } else if (columnIndex == 12) {
                if (sortType == 1) {
                    return Double.compare(t1.drakesControlRate, t2.drakesControlRate);
                }
                return Double.compare(t2.drakesControlRate, t1.drakesControlRate);
            } else if (columnIndex == 13) {
                if (sortType == 1) {
                    return Double.compare(t1.pnashors, t2.pnashors);
                }
                return Double.compare(t2.pnashors, t1.pnashors);
            } else if (columnIndex == 14) {
                if (sortType == 1) {
                    return Double.compare(t1.nashorsControlRate, t2.nashorsControlRate);
                }
                return Double.compare(t2.nashorsControlRate, t1.nashorsControlRate);
            } else {
                // An unknown column compares every pair as equal, and because Collections.sort is
                // stable the current order is kept, though the table is still rebuilt.
                return 0;
            }
        });


        //更新数据源
        colLeftTitles.clear();
        cells.clear();
        // Rebuilt after every sort so that left titles and cells follow the new team order
        // together.
        for (int i = 0; i < beanList.size(); i++) {
            CompetitionTeamRankingBean bean = beanList.get(i);
            if (sportId == MatchEnum.DOTA.code) {
                cells.add(bean.getDotaRowList());
            } else if (sportId == MatchEnum.CS.code) {
                cells.add(bean.getCsgoRowList());
            } else if (sportId == MatchEnum.LOL.code) {
                cells.add(bean.getLolRowList());
            } else {
                cells.add(bean.getKogRowList());
            }
            colLeftTitles.add(bean.getLeftItem());
        }

        // With no teams the adapter gets nulls instead of empty lists.
        if (cells.size() == 0) {
            adapter.bindData(null, null, null);
        } else {
            adapter.bindData(colLeftTitles, rowTopTitles, cells);
        }
        // Drops any header and footer before redrawing the whole table.
        adapter.removeHeader();
        adapter.removeFooter();
        adapter.refreshAll();
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        // getArguments() returns null when the fragment was not created through newInstance, and
        // this line would then throw.
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected void initData() {
        // Allocated here, before the request, because procesResultData and sortData clear and fill
        // these lists and assume they are non-null.
        beanList = new ArrayList<>();
        rowTopTitles = new ArrayList<>();
        colLeftTitles = new ArrayList<>();
        cells = new ArrayList<>();

        // Only starts the request; the ranking arrives through the observer registered in bindVM.
        rankingVM.getCompetitionRankingList(leagueId, sportId);
    }

    @Override
    protected void initView() {
        excelPanel = findView(R.id.z5x);
        placeholderView = findView(R.id.z58);
        initRecycleVieW();
    }



    @Override
    protected void bindVM() {
        rankingVM.getCompetitionRankingResult.observe(this, new LiveDataObserver<List<CompetitionTeamRankingBean>>() {
            @Override
            public void onSuccess(List<CompetitionTeamRankingBean> data) {
                // A null or empty result shows the placeholder and leaves the existing table as it
                // is.
                if (data == null || data.size() == 0) {
                    showPageEmpty();
                } else {
                    procesResultData(data);
                }
            }

            @Override
            public void onFailed(int code, @Nullable String describe) {
                super.onFailed(code, describe);
                // After the base failure handling, shows the empty page with a fixed message.
                showPageEmpty("\u6682\u65e0\u6570\u636e");
            }
        });
    }

    @Override
    protected void observeEvent() {
    }

    @Override
    protected void setListener() {
        //设置表格点击的监听器
        adapter.setSelectListener(new CompetitionTeamRankingAdapter.OnSelectListener() {
            @Override
            public void onSelected(int columnIndex, int sortType) {
                // Re-sorts the current beanList with the tapped column and direction and redraws
                // the table; no new request is made.
                sortData(columnIndex, sortType);
            }
        });
    }

    @Override
    protected void initVM() {
        rankingVM = getViewModel(CompetitionTeamRankingVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hj;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
