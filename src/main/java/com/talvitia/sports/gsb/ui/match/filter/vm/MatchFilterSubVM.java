/*
 * Builds the selectable tournament list for the filter and tracks which tournaments are chosen,
 * keyed by tournament id. Both load methods zero the totals and send the same tournament request
 * with the same parameters; they differ only in which LiveData receives the result. parserMain and
 * parserSub rebuild the grouped lists: they add match counts and take each tournament's choice
 * from selectMap when it has an entry, or else from the ids stored for the current settings.
 * selectMap keeps only a Boolean per id. The bulk actions and selectedFilter write into it, and
 * saveFilters turns its true entries into a MatchFilterConfig.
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
import com.talvitia.sports.gsb.data.MatchEventFilterResponse;
import com.talvitia.sports.gsb.data.MatchFilterDataLeagueBean;
import com.talvitia.sports.gsb.data.MatchFilterDataTitleListBean;

import app.config.ApiClient;

import callback.ApiCallback;

import app.filter.MatchFilterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MatchFilterSubVM extends BaseViewModel {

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
     * Maps tournament id to its pending selected flag. It outlives list rebuilds and is what
     * saveFilters reads; entries are only added or overwritten here.
     */
    private HashMap<String, Boolean> selectMap = new HashMap<>();
    public HashMap<String, Integer> allLeagueId = new HashMap<>();

    /**
     * Receives the result or error of loadMatchesByMain, together with the isOnResume flag of that
     * call.
     */
    public LiveDataWrap<MatchEventFilterResponse> matchEventFilterResult = new LiveDataWrap<>();
    /**
     * Receives the result or error of loadMatchesByFilterId, together with the isOnResume flag of
     * that call.
     */
    public LiveDataWrap<MatchEventFilterResponse> matchEventFilterResult2 = new LiveDataWrap<>();


    public MatchFilterSubVM(@NonNull Application application) {
        super(application);
    }

    /**
     * With no stored ids every tournament starts selected.
     */
    private boolean isSetSelected(String leagueId) {
        if (cacheIds == null || cacheIds.isEmpty()) {
            return true;
        }
        return cacheIds.contains(leagueId);
    }

    /**
     * Keys on getId(), where the country view model uses the category id. Each tournament's match
     * count is added, the stored-id default is applied to both flags, and then restoreTempSlt
     * applies the map value and counts the selection.
     */
    private void pkgMatchList(String title, List<MatchFilterDataLeagueBean> leagueBeanList, List<MatchFilterDataTitleListBean> list) {
        if (leagueBeanList != null && !leagueBeanList.isEmpty()) {
            for (MatchFilterDataLeagueBean bean : leagueBeanList) {
                addMatchCount(bean.getMatchCount());
                bean.setSelected(isSetSelected(bean.getId()));
                bean.setCache(isSetSelected(bean.getId()));
                //选中逻辑
                restoreTempSlt(bean);
            }
            list.add(new MatchFilterDataTitleListBean(title, leagueBeanList));
        }
    }

    /**
     * typeId falls back to MatchFilterUtils.toTabType(filterType) when type is 0 or negative; for
     * example, tabType 5 sends 5, while tabType 0 sends the converted filter type. An empty date
     * uses the default date, and both status 0 and a null user id are sent as empty strings.
     */
    private HashMap<String, String> pkgParams(int filterType, int type, int status, String date) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("typeId", type <= 0 ? String.valueOf(MatchFilterUtils.toTabType(filterType)) : String.valueOf(type));
        headers.put("date", TextUtils.isEmpty(date) ? DateUtils2.getDefaultDate() : String.valueOf(date));
        headers.put("status", status == 0 ? "" : String.valueOf(status));
        final String userId = ApiClient.loadUserId();
        headers.put("userId", userId != null ? userId : "");
        return headers;
    }

    /**
     * Marks every tournament selected and records true in selectMap, leaving the cache flag as
     * parsed; selectedCount becomes matchCount.
     */
    public void allSelected(List<MatchFilterDataTitleListBean> matchList) {
        if (matchList == null || matchList.isEmpty()) return;
        for (MatchFilterDataTitleListBean bean : matchList) {
            List<MatchFilterDataLeagueBean> leagueBeanList = bean.getResultList();
            if (leagueBeanList != null && !leagueBeanList.isEmpty()) {
                for (MatchFilterDataLeagueBean league : leagueBeanList) {
                    league.setSelected(true);
                    sycnTempSlt(league.getId(), league.isSelected());
                }
            }
        }
        setSelectedCount(getMatchCount());
    }

    /**
     * Resets the totals before the request, so the next parse starts from zero.
     */
    public void loadMatchesByFilterId(boolean isOnResume) {
        matchCount = 0;
        selectedCount = 0;
        HashMap<String, String> headers = pkgParams(getFilterType(), getTabType(), getStatus(), getDate());
        onScopeStart(matchHttpApi.fetchTournamentMatches(headers, new ApiCallback<MatchEventFilterResponse>(this) {
            @Override
            public void onSuccess(MatchEventFilterResponse response) {
                matchEventFilterResult2.setData(response, isOnResume);
            }

            @Override
            public void onFailed(int code, String msg) {
                matchEventFilterResult2.setError(code, msg, isOnResume);
            }
        }));
    }

    public void loadMatchesByMain(boolean isOnResume) {
        matchCount = 0;
        selectedCount = 0;
        HashMap<String, String> headers = pkgParams(getFilterType(), getTabType(), getStatus(), getDate());
        onScopeStart(matchHttpApi.fetchTournamentMatches(headers, new ApiCallback<MatchEventFilterResponse>(this) {
            @Override
            public void onSuccess(MatchEventFilterResponse response) {
                matchEventFilterResult.setData(response, isOnResume);
            }

            @Override
            public void onFailed(int code, String msg) {
                matchEventFilterResult.setError(code, msg, isOnResume);
            }
        }));
    }

    /**
     * Reloads the stored ids, then adds the hot list under the header 热, then A to Z, then the
     * general tournament list under an empty header. The totals keep growing across calls.
     */
    public ArrayList<MatchFilterDataTitleListBean> parserMain(MatchEventFilterResponse response) {
        loadCacheFilterIds();
        ArrayList<MatchFilterDataTitleListBean> matchList = new ArrayList<>();
        pkgMatchList("热", response.getHotTournamentList(), matchList);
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
        pkgMatchList("", response.getTournamentList(), matchList);
        return matchList;
    }

    public ArrayList<MatchFilterDataTitleListBean> parserSub(MatchEventFilterResponse response) {
        loadCacheFilterIds();
        ArrayList<MatchFilterDataTitleListBean> matchList = new ArrayList<>();
        pkgMatchList("", response.getTournamentList(), matchList);
        return matchList;
    }

    /**
     * The cache flag here is set only while parsing, from the stored ids. Restoring selected from
     * it therefore returns to the stored state, and selectMap is overwritten to match.
     * selectedCount is recomputed from scratch.
     */
    public void reSelected(List<MatchFilterDataTitleListBean> matchList) {
        if (matchList == null || matchList.isEmpty()) return;
        int selectCount = 0;
        for (MatchFilterDataTitleListBean bean : matchList) {
            List<MatchFilterDataLeagueBean> leagueBeanList = bean.getResultList();
            if (leagueBeanList != null && !leagueBeanList.isEmpty()) {
                for (MatchFilterDataLeagueBean league : leagueBeanList) {
                    league.setSelected(league.isCache());
                    if (league.isCache()) {
                        selectCount = selectCount + league.getMatchCount();
                    }
                    sycnTempSlt(league.getId(), league.isSelected());
                }
            }
        }
        setSelectedCount(selectCount);
    }

    /**
     * An existing map entry overrides the stored-id default and is not rewritten; its current flag
     * is kept only if the stored value is null. A new id is recorded with its current flag. Either
     * way a selected tournament adds its match count. Example: a tournament deselected earlier
     * keeps false after a reload, even if its id is stored.
     */
    public void restoreTempSlt(MatchFilterDataLeagueBean matchBean) {
        String matchId = matchBean.getId();
        if (selectMap.containsKey(matchId)) {
            final Boolean tempStatus = selectMap.get(matchId);
            matchBean.setSelected(tempStatus == null ? matchBean.isSelected() : tempStatus);
            if (matchBean.isSelected()) {
                addSelectedCount(matchBean.getMatchCount());
            }
        } else {
            sycnTempSlt(matchBean.getId(), matchBean.isSelected());
            if (matchBean.isSelected()) {
                addSelectedCount(matchBean.getMatchCount());
            }
        }
    }

    /**
     * Returns null when the map is empty. Ids whose flag is true are passed as the match id list
     * with an empty league id list, and 1 is the same value loadCacheFilterIds reads with. The
     * all-selected argument is true when unSelectedCount() is 0 or less.
     */
    public MatchFilterConfig saveFilters() {
        if (selectMap.isEmpty()) return null;
        Set<String> keys = selectMap.keySet();
        ArrayList<String> tmpMatchId = new ArrayList<>();
        for (String key : keys) {
            Boolean status = selectMap.get(key);
            if (status != null && status) {
                tmpMatchId.add(key);
            }
        }
        return MatchFilterUtils.createFilterConfig(getFilterType(),
                getStatus(),
                getDate(),
                getTabType(),
                getName(),
                unSelectedCount() <= 0,
                new ArrayList<>(),
                tmpMatchId,
                1);
    }

    /**
     * A tournament counts as changed when it has no map entry or its stored flag differs; only
     * then is count added or subtracted and the flag stored. Example: with selectedCount 5,
     * deselecting a stored-true tournament of 2 gives 3, and repeating the call changes nothing.
     */
    public void selectedFilter(boolean selected, String leagueId, int count) {
        Boolean league = selectMap.get(leagueId);
        boolean isDirt = false;
        if (league != null) {
            isDirt = league != selected;
        } else {
            isDirt = true;
        }
        if (isDirt) {
            addSelectedCount(selected ? count : -count);
            sycnTempSlt(leagueId, selected);
        }
    }

    /**
     * Flips each tournament and writes it to selectMap, then takes the complement: 12 matches with
     * 5 selected become 7 selected.
     */
    public void unSelected(List<MatchFilterDataTitleListBean> matchList) {
        if (matchList == null || matchList.isEmpty()) return;
        for (MatchFilterDataTitleListBean bean : matchList) {
            List<MatchFilterDataLeagueBean> leagueBeanList = bean.getResultList();
            if (leagueBeanList != null && !leagueBeanList.isEmpty()) {
                for (MatchFilterDataLeagueBean league : leagueBeanList) {
                    league.setSelected(!league.isSelected());
                    sycnTempSlt(league.getId(), league.isSelected());
                }
            }
        }
        int selectCount = getMatchCount() - getSelectedCount();
        setSelectedCount(selectCount);
    }

    /**
     * Refreshes cacheIds from the ids stored for the current settings.
     */
    private void loadCacheFilterIds() {
        List<String> tempIds = MatchFilterUtils.getFilterIds(filterType, status, date, tabType, 1);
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

    public MatchFilterSubVM setFilterType(int filterType) {
        this.filterType = filterType;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public MatchFilterSubVM setStatus(int status) {
        this.status = status;
        return this;
    }

    public MatchFilterSubVM setTabType(int tabType) {
        this.tabType = tabType;
        return this;
    }

    /**
     * 同步缓存当前任务 过滤状态
     */
    public void sycnTempSlt(String league, boolean selected) {
        selectMap.put(league, selected);
    }

    /**
     * 得到没有被选中的赛事数量
     */
    public int unSelectedCount() {
        return getMatchCount() - getSelectedCount();
    }
}
