/*
 * Builds the selectable league list for the country filter and tracks which leagues are chosen.
 * loadMatchesByMain zeroes the match and selected totals and posts the fetched response to
 * matchCountryResult. parserMain and parserSub rebuild the grouped lists: they add every league's
 * match count and take each league's choice from selectMap when it has an entry, or else from the
 * ids stored for the current filter settings. The bulk actions and selectedFilter change the same
 * beans through selectMap and keep selectedCount in step, and saveFilters turns the selected
 * entries into a MatchFilterConfig.
 */
package com.talvitia.sports.gsb.ui.match.filter.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.data.MatchCountryResponse;
import com.talvitia.sports.gsb.data.MatchEventFilterResponse;
import com.talvitia.sports.gsb.data.MatchFilterDataLeagueBean;
import com.talvitia.sports.gsb.data.MatchFilterDataTitleListBean;

import callback.ApiCallback;

import app.filter.MatchFilterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchFilterCountryVM extends BaseViewModel {

    private MatchApi matchHttpApi = new MatchApi();

    private String date;
    private String name;
    private int filterType;
    private int status;
    private int tabType;
    private int matchCount;//联赛里比赛数量
    private int selectedCount;//选中的比赛数量
    private ArrayList<String> cacheIds = new ArrayList<>();//本地缓存的联赛ID集合
    /**
     * Keyed by league category id and holding the bean last registered for each id, so its flags
     * are the pending state that survives a list rebuild and that saveFilters reads. Entries are
     * only added or replaced here, never removed.
     */
    private HashMap<String, MatchFilterDataLeagueBean> selectMap = new HashMap<>();

    /**
     * Carries either the country response or the request error, each with the isOnResume flag
     * given to the load call.
     */
    public LiveDataWrap<MatchCountryResponse> matchCountryResult = new LiveDataWrap<>();


    public MatchFilterCountryVM(@NonNull Application application) {
        super(application);
    }

    /**
     * With no stored ids every league starts selected; otherwise only leagues whose category id
     * was stored do.
     */
    private boolean isSetSelected(String leagueId) {
        if (cacheIds == null || cacheIds.isEmpty()) {
            return true;
        }
        return cacheIds.contains(leagueId);
    }

    /**
     * Null or empty groups are skipped, so no empty header is added. The stored-id default is
     * applied first, and restoreTempSlt may then override it and add the league to selectedCount.
     * Example: leagues of 4 and 6 matches with only the first id stored give matchCount 10 and
     * selectedCount 4.
     */
    private void pkgMatchList(String title, List<MatchFilterDataLeagueBean> leagueBeanList, List<MatchFilterDataTitleListBean> list) {
        if (leagueBeanList != null && !leagueBeanList.isEmpty()) {
            for (MatchFilterDataLeagueBean bean : leagueBeanList) {
                addMatchCount(bean.getMatchCount());
                bean.setSelected(isSetSelected(bean.getCategoryId()));
                bean.setCache(isSetSelected(bean.getCategoryId()));
                //选中逻辑
                restoreTempSlt(bean);
            }
            list.add(new MatchFilterDataTitleListBean(title, leagueBeanList));
        }
    }

    /**
     * An empty date falls back to DateUtils2.getDefaultDate(). The bookmaker id comes from
     * MmkvStore, or 31 when nothing is stored. sportType is fixed at 1, and status 0 is sent as an
     * empty string.
     */
    private HashMap<String, String> pkgParams(String date) {
        int bookmakerId = MmkvStore.getIntOrDefault("f_odd_company_id", 31);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("date", TextUtils.isEmpty(date) ? DateUtils2.getDefaultDate() : String.valueOf(date));
        headers.put("bookId", String.valueOf(bookmakerId));
        headers.put("sportType", String.valueOf(1));
        headers.put("status", status == 0 ? "" : String.valueOf(status));
        return headers;
    }

    /**
     * Marks every league selected and cached and registers it in selectMap, then sets
     * selectedCount to matchCount, so unSelectedCount() becomes 0.
     */
    public void allSelected(List<MatchFilterDataTitleListBean> matchList) {
        if (matchList == null || matchList.isEmpty()) return;
        for (MatchFilterDataTitleListBean bean : matchList) {
            List<MatchFilterDataLeagueBean> leagueBeanList = bean.getResultList();
            if (leagueBeanList != null && !leagueBeanList.isEmpty()) {
                for (MatchFilterDataLeagueBean league : leagueBeanList) {
                    league.setSelected(true);
                    league.setCache(true);
                    sycnTempSlt(league.getCategoryId(), league);
                }
            }
        }
        setSelectedCount(getMatchCount());
    }

    public void loadMatchesByMain(boolean isOnResume) {
        // Reset before the request because pkgMatchList only adds to these totals when the response
        // is parsed.
        matchCount = 0;
        selectedCount = 0;
        HashMap<String, String> headers = pkgParams(getDate());
        onScopeStart(matchHttpApi.fetchCountryLeft(headers, new ApiCallback<MatchCountryResponse>(this) {
            @Override
            public void onSuccess(MatchCountryResponse response) {
                matchCountryResult.setData(response, isOnResume);
            }

            @Override
            public void onFailed(int code, String msg) {
                matchCountryResult.setError(code, msg, isOnResume);
            }
        }));
    }

    /**
     * Reloads the stored ids first so the defaults follow the current settings, then adds headers
     * A to Z in order; letters with no leagues get no header. The totals only grow, so parsing
     * twice without a reload counts each league twice.
     */
    public ArrayList<MatchFilterDataTitleListBean> parserMain(MatchEventFilterResponse response) {
        loadCacheFilterIds();
        ArrayList<MatchFilterDataTitleListBean> matchList = new ArrayList<>();
        pkgMatchList("A", response.getA(), matchList);
        pkgMatchList("B", response.getB(), matchList);
        pkgMatchList("C", response.getC(), matchList);
        pkgMatchList("D", response.getD(), matchList);
        pkgMatchList("E", response.getE(), matchList);
        pkgMatchList("F", response.getF(), matchList);
        pkgMatchList("G", response.getG(), matchList);
        pkgMatchList("H", response.getH(), matchList);
        pkgMatchList("I", response.getI(), matchList);
        pkgMatchList("J", response.getJ(), matchList);
        pkgMatchList("K", response.getK(), matchList);
        pkgMatchList("L", response.getL(), matchList);
        pkgMatchList("M", response.getM(), matchList);
        pkgMatchList("N", response.getN(), matchList);
        pkgMatchList("O", response.getO(), matchList);
        pkgMatchList("P", response.getP(), matchList);
        pkgMatchList("Q", response.getQ(), matchList);
        pkgMatchList("R", response.getR(), matchList);
        pkgMatchList("S", response.getS(), matchList);
        pkgMatchList("T", response.getT(), matchList);
        pkgMatchList("U", response.getU(), matchList);
        pkgMatchList("V", response.getV(), matchList);
        pkgMatchList("W", response.getW(), matchList);
        pkgMatchList("X", response.getX(), matchList);
        pkgMatchList("Y", response.getY(), matchList);
        pkgMatchList("Z", response.getZ(), matchList);
        return matchList;
    }

    /**
     * Same flow as parserMain, with the whole tournament list under one header whose title is
     * empty.
     */
    public ArrayList<MatchFilterDataTitleListBean> parserSub(MatchEventFilterResponse response) {
        loadCacheFilterIds();
        ArrayList<MatchFilterDataTitleListBean> matchList = new ArrayList<>();
        pkgMatchList("", response.getTournamentList(), matchList);
        return matchList;
    }

    /**
     * Resets each selected flag to its cache flag and recomputes selectedCount from scratch as the
     * sum of the match counts of cached leagues.
     */
    public void reSelected(List<MatchFilterDataTitleListBean> matchList) {
        if (matchList == null || matchList.isEmpty()) return;
        int selectCount = 0;
        for (MatchFilterDataTitleListBean bean : matchList) {
            List<MatchFilterDataLeagueBean> leagueBeanList = bean.getResultList();
            if (leagueBeanList != null && !leagueBeanList.isEmpty()) {
                for (MatchFilterDataLeagueBean league : leagueBeanList) {
                    league.setSelected(league.isCache());
                    sycnTempSlt(league.getCategoryId(), league);
                    if (league.isCache()) {
                        selectCount += league.getMatchCount();
                    }
                }
            }
        }
        setSelectedCount(selectCount);
    }

    /**
     * An existing map entry's cache flag wins over the stored-id default; the bean's current flag
     * is used only if the stored value is null. The new bean then replaces the old one, so later
     * toggles act on the displayed object. Example: the id is stored but the map entry's cache
     * flag is false, so the league shows unselected and adds nothing to selectedCount.
     */
    public void restoreTempSlt(MatchFilterDataLeagueBean matchBean) {
        String matchId = matchBean.getCategoryId();
        if (selectMap.containsKey(matchId)) {
            final MatchFilterDataLeagueBean tempStatus = selectMap.get(matchId);
            matchBean.setSelected(tempStatus == null ? matchBean.isSelected() : tempStatus.isCache());
            matchBean.setCache(matchBean.isSelected());
            sycnTempSlt(matchId, matchBean);
            if (matchBean.isSelected()) {
                addSelectedCount(matchBean.getMatchCount());
            }
        } else {
            sycnTempSlt(matchBean.getCategoryId(), matchBean);
            if (matchBean.isSelected()) {
                addSelectedCount(matchBean.getMatchCount());
            }
        }
    }

    /**
     * Returns null when nothing has been registered. Otherwise it collects the category ids and
     * match ids of entries whose selected flag is set. The all-selected argument is true when
     * unSelectedCount() is 0 or less, and 3 is the same value loadCacheFilterIds reads with.
     */
    public MatchFilterConfig saveFilters() {
        if (selectMap.isEmpty()) return null;
        ArrayList<String> tempLeagueIds = new ArrayList<>();
        ArrayList<String> tempMatchId = new ArrayList<>();
        for (MatchFilterDataLeagueBean league : selectMap.values()) {
            if (league == null) continue;
            if (league.isSelected()) {
                tempLeagueIds.add(league.getCategoryId());
                tempMatchId.addAll(league.getMatchIds());
            }
        }
        return MatchFilterUtils.createFilterConfig(getFilterType(),
                getStatus(),
                getDate(),
                getTabType(),
                getName(),
                unSelectedCount() <= 0,
                tempLeagueIds,
                tempMatchId,
                3);
    }

    /**
     * Unknown ids are ignored, as are calls that would not change the cache flag, so a league is
     * never counted twice. Example: with selectedCount 5, selecting a league of 3 gives 8, and
     * deselecting it again gives 5. Only the cache flag changes here.
     */
    public void selectedFilter(boolean selected, String leagueId, int count) {
        MatchFilterDataLeagueBean league = selectMap.get(leagueId);
        if (league == null || league.isCache() == selected) {
            return;
        }
        addSelectedCount(selected ? count : -count);
        league.setCache(selected);
        sycnTempSlt(leagueId, league);
    }

    /**
     * Flips every league and mirrors the result to its cache flag, then takes the complement of
     * the total: 10 matches with 4 selected become 6 selected.
     */
    public void unSelected(List<MatchFilterDataTitleListBean> matchList) {
        if (matchList == null || matchList.isEmpty()) return;
        for (MatchFilterDataTitleListBean bean : matchList) {
            List<MatchFilterDataLeagueBean> leagueBeanList = bean.getResultList();
            if (leagueBeanList != null && !leagueBeanList.isEmpty()) {
                for (MatchFilterDataLeagueBean league : leagueBeanList) {
                    league.setSelected(!league.isSelected());
                    league.setCache(league.isSelected());
                    sycnTempSlt(league.getCategoryId(), league);
                }
            }
        }
        int selectCount = getMatchCount() - getSelectedCount();
        setSelectedCount(selectCount);
    }

    /**
     * Replaces cacheIds with the ids stored for the current filter type, status, date and tab
     * type.
     */
    private void loadCacheFilterIds() {
        List<String> tempIds = MatchFilterUtils.getFilterIds(filterType, status, date, tabType, 3);
        cacheIds.clear();
        cacheIds.addAll(tempIds);
    }

    public void addMatchCount(int count) {
        matchCount += count;
    }

    public void addSelectedCount(int count) {
        selectedCount += count;
    }

    public String getDate() {
        return date;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public String getName() {
        return name;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getStatus() {
        return status;
    }

    public int getTabType() {
        return tabType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public MatchFilterCountryVM setFilterType(int filterType) {
        this.filterType = filterType;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public MatchFilterCountryVM setStatus(int status) {
        this.status = status;
        return this;
    }

    public MatchFilterCountryVM setTabType(int tabType) {
        this.tabType = tabType;
        return this;
    }

    /**
     * 同步缓存当前任务 过滤状态
     */
    public void sycnTempSlt(String matchId, MatchFilterDataLeagueBean matchBean) {
        // Stores the bean itself, so later flag changes on that object are seen through the map.
        selectMap.put(matchId, matchBean);
    }

    /**
     * 得到没有被选中的赛事数量
     */
    public int unSelectedCount() {
        return getMatchCount() - getSelectedCount();
    }
}
