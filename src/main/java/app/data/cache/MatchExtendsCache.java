/*
 * Moves match-extension rows between callers and the repository. loadExtends fetches rows for a
 * list of match ids into a map keyed by match id, returned through a callback. syncIds copies
 * stored row ids onto incoming rows by match id and then hands the whole list to the repository
 * insert. A separate key-to-long map is read and written only through getCachedId and putCachedId,
 * independent of the two query methods.
 */
package app.data.cache;

import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.entity.MatchExtendsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MatchExtendsCache {
    /**
     * Only putCachedId writes this map; neither loading nor syncing fills it.
     */
    private static Map<Integer, Long> idCache = new ConcurrentHashMap<>();

    /**
     * Null or empty ids call back at once with an empty map on the calling thread. Returned rows
     * are keyed by getMatchId, and a later row with the same match id replaces an earlier one. An
     * exception thrown while starting the query is reported through onError.
     */
    public static synchronized void loadExtends(List<Integer> ids, final SportsDataRepository.ResultCallback<HashMap<Integer, MatchExtendsEntity>> callback) {
        final HashMap<Integer, MatchExtendsEntity> map = new HashMap<>();

        try {
            if (ids == null || ids.isEmpty()) {
                if (callback != null) {
                    callback.onSuccess(map);
                }
                return;
            }

            SportsDataRepository.getInstance().queryMatchExtendsByIdsAsync(ids, new SportsDataRepository.ResultCallback<List<MatchExtendsEntity>>() {
                @Override
                public void onSuccess(List<MatchExtendsEntity> list) {
                    if (list != null && !list.isEmpty()) {
                        for (MatchExtendsEntity item : list) {
                            try {
                                map.put(item.getMatchId(), item);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (callback != null) {
                        callback.onSuccess(map);
                    }
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    /**
     * A key with no entry makes get return null, and unboxing that null throws, which is caught
     * and printed. So 0 comes back both for a stored 0 and for a missing key.
     */
    public static long getCachedId(int key) {
        try {
            return idCache.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Rows in exls are changed in place. Each incoming row whose match id matches a stored row
     * takes that stored id; for example, incoming match 7 with stored row (match 7, id 31) gets id
     * 31. Unmatched rows keep their own id.
     */
    public static synchronized void syncIds(List<MatchExtendsEntity> exls) {
        try {
            if (exls == null || exls.isEmpty()) {
                return;
            }

            List<Integer> ids = new ArrayList<>();
            for (MatchExtendsEntity item : exls) {
                ids.add(item.getMatchId());
            }

            SportsDataRepository.getInstance().queryMatchExtendsByIdsAsync(ids, new SportsDataRepository.ResultCallback<List<MatchExtendsEntity>>() {
                @Override
                public void onSuccess(List<MatchExtendsEntity> list) {
                    if (list != null && !list.isEmpty()) {
                        Map<Integer, Long> idMap = new HashMap<>();
                        for (MatchExtendsEntity item : list) {
                            idMap.put(item.getMatchId(), item.getId());
                        }
                        for (MatchExtendsEntity item : exls) {
                            if (idMap.containsKey(item.getMatchId())) {
                                item.setId(idMap.get(item.getMatchId()));
                            }
                        }
                    }
                    // The insert runs even when the query returns no rows, but a failed query
                    // inserts nothing.
                    SportsDataRepository.getInstance().insertMatchExtendsAsync(exls, null);
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites any existing value for the key.
     */
    public static void putCachedId(int key, long val) {
        try {
            idCache.put(key, val);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
