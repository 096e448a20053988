/*
 * Keeps league filter choices per sport id and date code in memory and mirrors the deduplicated
 * league ids into MmkvStore. saveLeagueFilters writes both copies. getLeagueIds reads the
 * in-memory list first and falls back to the stored set only when that list is missing or empty.
 * clearOtherFilters trims only the in-memory dates of one sport and leaves stored sets as they
 * are.
 */
package app.braleria;

import androidx.annotation.Nullable;

import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb3.model.MatchFilter;

import app.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MatchFilterCache {
    /**
     * 保存后台返回 联赛id 用户筛选信息
     * sportId -> date -> filters
     */
    private Map<Integer, Map<String, List<MatchFilter>>> filterCache = new HashMap<>(4);

    public static MatchFilterCache instance;

    /**
     * Lazily creates the shared instance, taking the class lock only while it is still null.
     */
    public static MatchFilterCache getInstance() {
        if (instance == null) {
            synchronized (MatchFilterCache.class) {
                if (instance == null) {
                    instance = new MatchFilterCache();
                }
            }
        }
        return instance;
    }

    private MatchFilterCache() {
    }

    /**
     * 清除该赛种下除所选日期以外的筛选数据
     */
    public void clearOtherFilters(int sportId, String selectDate) {
        if (filterCache == null) {
            return;
        }
        Map<String, List<MatchFilter>> stringListMap = filterCache.get(sportId);
        if (stringListMap == null) {
            return;
        }
        // Removing through the iterator avoids ConcurrentModificationException; with dates "a" and
        // "b" and selectDate "b", only "b" remains, and a null selectDate removes every date
        // because no key equals null.
        Iterator<String> iterator = stringListMap.keySet().iterator();
        while (iterator.hasNext()) {
            String date = iterator.next();
            if (!date.equals(selectDate)) {
                iterator.remove();
            }
        }
    }

    /**
     * 根据sportId + date 获取联赛id
     *
     * @param sportId        赛种
     * @param selectDateCode 日期
     * @return 联赛id
     */
    @Nullable
    public String[] getLeagueIds(int sportId, String selectDateCode) {
        // Reading also creates an empty per-sport map when none exists, so lookups leave entries
        // behind.
        if (filterCache == null) {
            filterCache = new HashMap<>();
        }
        String[] leagueIds = null;
        Map<String, List<MatchFilter>> stringListMap = filterCache.get(sportId);
        if (stringListMap == null) {
            stringListMap = new HashMap<>();
            filterCache.put(sportId, stringListMap);
        }
        List<MatchFilter> filterList = stringListMap.get(selectDateCode);
        // 赛种, 日期 下的筛选联赛id 为空
        if (filterList == null || filterList.isEmpty()) {
            Set<String> idSet = MmkvStore.getStringSet("MATCH_FILTER_LEAGUE_ID" + sportId + selectDateCode);
            if (idSet != null) {
                // Stays null when nothing is stored; ids taken from the set come in no fixed
                // order.
                leagueIds = idSet.toArray(new String[0]);
            }
        } else {
            //  引用过联盟列表，得出用户筛选信息
            leagueIds = new String[filterList.size()];
            for (int i = 0, size = filterList.size(); i < size; i++) {
                MatchFilter filter = filterList.get(i);
                leagueIds[i] = filter.getLeagueId();
            }
        }
        return leagueIds;
    }

    /**
     * 保存
     *
     * @param sportId        赛种
     * @param selectDateCode 日期
     * @param list           筛选列表
     */
    public void saveLeagueFilters(int sportId, String selectDateCode, List<MatchFilter> list) {
        // A null list changes nothing; an empty list empties the in-memory copy and stores an
        // empty set.
        if (list == null) {
            return;
        }
        if (filterCache == null) {
            filterCache = new HashMap<>();
        }
        Map<String, List<MatchFilter>> stringListMap = filterCache.get(sportId);
        if (stringListMap == null) {
            stringListMap = new HashMap<>();
            filterCache.put(sportId, stringListMap);
        }
        List<MatchFilter> filterList = stringListMap.get(selectDateCode);
        if (filterList == null) {
            filterList = new ArrayList<>();
            stringListMap.put(selectDateCode, filterList);
        }
        // 清除后，在添加
        filterList.clear();
        // The cached list object is reused and filled with the caller's elements, so later changes
        // to the caller's own list do not reach the cache.
        filterList.addAll(list);

        // 使用set 去除重复id
        Set<String> idSet = new HashSet<>();
        for (int i = 0, size = filterList.size(); i < size; i++) {
            MatchFilter matchFilter = filterList.get(i);
            idSet.add(matchFilter.getLeagueId());
        }
        // The set drops duplicate ids. The persisted key has sport and date parts, so sport 1 and
        // date code "d" are stored under "MATCH_FILTER_LEAGUE_ID1d".
        Logger.warnTagged3("idSet",idSet);
        // 按赛种持久化联赛id
        MmkvStore.putStringSet("MATCH_FILTER_LEAGUE_ID" + sportId + selectDateCode, idSet);
    }

}
