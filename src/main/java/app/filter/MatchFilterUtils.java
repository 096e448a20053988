/*
 * Stores one match filter config per sport and status as JSON in MMKV, under keys such as
 * "basketball_going" built by buildCacheKey. createFilterConfig and saveFilterConfig write an
 * entry, getFilterConfig and getFilterIds read it back, and clearFilterCache removes it. Some
 * methods pass the sport through toApiSportId before building the key. That mapping leaves 1, 2,
 * 3, 5 and -2 unchanged, so for those sports both paths reach the same key. The remaining helpers
 * map sport and tab numbers to one another.
 */
package app.filter;

import android.text.TextUtils;
import android.util.Log;

import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.common.utils.MmkvStore;

import config.ListHelperM;

import java.util.ArrayList;

public class MatchFilterUtils {
    public static void clearFilterCache(int sportType, int status) {
        // A sport outside 1, 2, 3, 5 and -2 becomes -1, which has an empty prefix, so the removed
        // key is just the status suffix, such as "all".
        MmkvStore.remove3(buildCacheKey(toApiSportId(sportType), status));
    }

    /**
     * Returns the saved ids only when the stored id and saveType match id2 and currentType. For
     * example, a saved config with status "1", id 7, saveType 4 and date "d1", queried with 7, 4
     * and "d1", yields its tab ids. The same query with date "d2" deletes the cached entry and
     * returns an empty list.
     */
    public static ArrayList<String> getFilterIds(int sportType, int status, String id, int id2, int currentType) {
        ArrayList<String> idList = new ArrayList<>();
        String cacheKey = buildCacheKey(sportType, status);
        MatchFilterConfig savedFilterConfig = parseFilterConfig(cacheKey);
        if (savedFilterConfig != null) {
            // The status is stored as a string, and status 0 is saved as "". So only saved
            // statuses 1 and 3 take the date-checked branch.
            final boolean isRightStatus = String.valueOf(1).equals(savedFilterConfig.status) || String.valueOf(3).equals(savedFilterConfig.status);
            // Types 3, 4 and 5 read the tab id list, and a null tab list is treated as empty. All
            // other types read the league id list.
            final boolean isTabType = currentType == 4 || currentType == 5 || currentType == 3;
            if (isRightStatus) {
                if (id2 == savedFilterConfig.id && savedFilterConfig.saveType == currentType) {
                    if (id != null && id.equals(savedFilterConfig.date)) {
                        ArrayList<String> filterIds = isTabType ?
                                savedFilterConfig.getTabIdList() == null ? new ArrayList<>() : savedFilterConfig.getTabIdList() :
                                savedFilterConfig.getLeagueIdList();
                        if (filterIds != null) {
                            idList.addAll(filterIds);
                        }
                    } else {
                        MmkvStore.remove3(cacheKey);
                    }
                }
            } else if (!savedFilterConfig.isAll
                    && id2 == savedFilterConfig.id
                    && savedFilterConfig.saveType == currentType) {
                ArrayList<String> filterIds2 = isTabType ?
                        savedFilterConfig.getTabIdList() == null ? new ArrayList<>() : savedFilterConfig.getTabIdList() :
                        savedFilterConfig.getLeagueIdList();
                if (filterIds2 != null) {
                    idList.addAll(filterIds2);
                }
            }
        }
        return idList;
    }

    /**
     * A missing or unparseable entry gives a new config with isAll true, which is not saved.
     */
    public static MatchFilterConfig getFilterConfig(int sportType, int status) {
        String cacheKey = buildCacheKey(toApiSportId(sportType), status);
        MatchFilterConfig matchFilterConfig = parseFilterConfig(cacheKey);
        if (matchFilterConfig == null) {
            matchFilterConfig = new MatchFilterConfig();
            matchFilterConfig.isAll = true;
        } else if (cacheKey != null && cacheKey.equals("football_" + "hot")) {
            matchFilterConfig.setLeagueIdList(new ArrayList<>());
        }
        return matchFilterConfig;
    }

    /**
     * Returns null for an empty key, an absent or empty stored value, or JSON that fails to parse.
     */
    public static MatchFilterConfig parseFilterConfig(String key) {
        if (!TextUtils.isEmpty(key)) {
            String stringOrDefault = MmkvStore.getStringOrDefault(key, "");
            if (!TextUtils.isEmpty(stringOrDefault)) {
                try {
                    return JsonUtils2.jsonToObject(stringOrDefault, MatchFilterConfig.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static void saveFilterConfig(int sportType, int status, MatchFilterConfig matchFilterConfig) {
        String buildCacheKey = buildCacheKey(sportType, status);
        StringBuilder sb = new StringBuilder();
        sb.append(status == 0 ? "" : String.valueOf(status));
        matchFilterConfig.setStatus(sb.toString());
        // A name containing the label from ListHelperM or the fixed escaped text forces isAll to
        // false before saving.
        if (matchFilterConfig.getName().contains(ListHelperM.getLabel()) || matchFilterConfig.getName().contains("\u70ed\u95e8")) {
            matchFilterConfig.isAll = false;
        }
        if (!matchFilterConfig.isAll && matchFilterConfig.getFilterId().intValue() == 0) {
            Log.getStackTraceString(new Throwable());
        }
        // Writing overwrites any earlier config stored under the same sport and status key.
        MmkvStore.putString(buildCacheKey, JsonUtils2.toJson(matchFilterConfig));
    }

    public static MatchFilterConfig createFilterConfig(int sportType, int status, String date, int id, String name, boolean isAll, ArrayList<String> tabIdList, ArrayList<String> leagueIdList, int type) {
        String buildCacheKey = buildCacheKey(sportType, status);
        if (name.contains(ListHelperM.getLabel()) || name.contains("\u70ed\u95e8")) {
            isAll = false;
        }
        // A null league list is stored as an empty list, but tabIdList is stored as given, so it
        // may be null. getFilterIds allows for that.
        MatchFilterConfig matchFilterConfig = new MatchFilterConfig(isAll, type, status == 0 ? "" : String.valueOf(status), date, name, leagueIdList == null ? new ArrayList<>() : leagueIdList, sportType, id, tabIdList);
        MmkvStore.putString(buildCacheKey, JsonUtils2.toJson(matchFilterConfig));
        return matchFilterConfig;
    }

    public static int toApiSportId(int i) {
        if (i != -2) {
            if (i != 5) {
                if (i != 1) {
                    return i != 2 ? i != 3 ? -1 : 3 : 2;
                }
                return 1;
            }
            return 5;
        }
        return -2;
    }

    /**
     * Maps 1 to 1, 2 to 2 and 5 to 5. Every other value, including 3, maps to 3.
     */
    public static int fromApiSportId(int i) {
        if (i != 1) {
            return i != 2 ? (i == 3 || i != 5) ? 3 : 5 : 2;
        }
        return 1;
    }

    /**
     * For example, sport 2 with status 2 gives "basketball_going". An unknown sport gives no
     * prefix, so sport 4 with status 1 gives "uncoming".
     */
    public static String buildCacheKey(int sportType, int status) {
        return sportPrefix(sportType) + statusSuffix(status);
    }

    public static String sportPrefix(int sportType) {
        return sportType != 1 ? sportType != 2 ? sportType != 3 ? sportType != 5 ? "" : "tennisball_" : "baseball_" : "basketball_" : "football_";
    }

    public static String statusSuffix(int status) {
        if (status == 0) return "all";
        if (status == 1) return "uncoming";
        if (status == 2) return "going";
        if (status == 3) return "finish";
        if (status == 5) return "hot";
        // Unlisted statuses such as 4 fall back to "all", sharing status 0's key.
        return "all";
    }

    /**
     * Sport 1 gives 1, sport 2 gives 20, sport 5 gives 30, and any other sport gives 40.
     */
    public static int toTabType(int sportType) {
        if (sportType == 1) {
            return 1;
        }
        if (sportType != 2) {
            return sportType != 5 ? 40 : 30;
        }
        return 20;
    }

    public static boolean isValidStatus(int tabType) {
        // Accepts every value toTabType can return, plus 0.
        return tabType == 1 || tabType == 40 || tabType == 20 || tabType == 30 || tabType == 0;
    }

    public static boolean isOngoingSport(int sportType) {
        return sportType == 2 || sportType == 1;
    }

    public static boolean isLiveStatus(int sportType, int tabType) {
        return (sportType == 2 || sportType == 1) && isValidStatus(tabType);
    }

    public static void saveToast(int sportType, int category, String value) {
        // For example, sport 1 with category 2 is stored under "FILTER__MATCH_TOAST1-2".
        MmkvStore.putString("FILTER__MATCH_TOAST" + sportType + "-" + category, value);
    }

}
