/*
 * Keeps an in-memory record of followed ids for each sport and sends follow and unfollow actions
 * to the repository's asynchronous store. The code holds two maps from sport to an id set, and the
 * emptiness of the matchId argument picks which one a call uses. Unfollow methods start a
 * repository delete and then clear or trim the cache in both the success and error callbacks.
 * Follow methods update the cache first and insert a row only when a lookup finds none.
 * listFollowedIds and hasFollowed block the caller for up to three seconds on a latch. Every
 * public method except hasFollowed is static synchronized on the class.
 */
package app.data.cache;

import android.text.TextUtils;

import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.entity.FollowedEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FollowCache {

    /**
     * Maps a sport number to the id set used when a call's matchId argument is empty. Each id is
     * stored as both key and value, so the inner map acts as a set whose entries read back as the
     * id text.
     */
    private static Map<Integer, Map<String, String>> userFollowCache = new HashMap<>();
    /**
     * Counterpart of userFollowCache, used when the matchId argument is non-empty.
     */
    private static Map<Integer, Map<String, String>> matchFollowCache = new HashMap<>();

    /**
     * The cache is chosen by userId: a non-empty userId reads the match-keyed cache and an empty
     * one reads the other, with matchId as the looked-up key. A missing key gives null, which
     * TextUtils.isEmpty treats as empty, so the answer is false; the first lookup for a sport also
     * registers an empty map for it.
     */
    public static synchronized boolean isFollowed(String userId, String deviceId, String matchId, int sport) {
        return !TextUtils.isEmpty(userId)
                ? !TextUtils.isEmpty(getMatchFollowCache(sport).get(matchId))
                : !TextUtils.isEmpty(getUserFollowCache(sport).get(matchId));
    }

    /**
     * Deletes the stored rows for this id and sport in the background. Both callbacks empty the
     * whole per-sport cache chosen by an empty matchId, so the in-memory state is dropped even
     * when the delete fails.
     */
    public static synchronized void unfollowByUser(String userId, int sport) {
        SportsDataRepository.getInstance().deleteFollowedByDeviceAndSportAsync(userId, sport, new SportsDataRepository.ResultCallback<Void>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                clearCache("", userId, sport);
            }

            @Override
            public void onSuccess(Void result) {
                clearCache("", userId, sport);
            }
        });
    }

    /**
     * Same shape as unfollowByUser, but matchId is non-empty here, so clearCache empties the
     * match-keyed cache for the sport.
     */
    public static synchronized void unfollowByMatch(String matchId, int sport) {
        SportsDataRepository.getInstance().deleteFollowedByUserAndSportTypeAsync(matchId, sport, new SportsDataRepository.ResultCallback<Void>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                clearCache(matchId, "", sport);
            }

            @Override
            public void onSuccess(Void result) {
                clearCache(matchId, "", sport);
            }
        });
    }

    /**
     * The delete has no sport filter, but both callbacks clear only the cache stored under sport
     * 1. userId is passed in clearCache's matchId slot, so a non-empty userId empties the
     * match-keyed map and an empty one empties the other.
     */
    public static synchronized void unfollowAll(String userId) {
        SportsDataRepository.getInstance().deleteFollowedByUserIdAsync(userId, new SportsDataRepository.ResultCallback<Void>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                clearCache(userId, "", 1);
            }

            @Override
            public void onSuccess(Void result) {
                clearCache(userId, "", 1);
            }
        });
    }

    /**
     * Only the emptiness of matchId decides which map is emptied. The whole per-sport map is
     * cleared, not a single id, and the empty map stays registered under its sport.
     */
    public static synchronized void clearCache(String matchId, String userId, int sport) {
        if (!TextUtils.isEmpty(matchId)) {
            getMatchFollowCache(sport).clear();
        } else {
            getUserFollowCache(sport).clear();
        }
    }

    /**
     * First makes ids the entire cache content for the sport through resetFollowed, then starts a
     * repository delete keyed by the same ids and sport, picking the query by whether matchId is
     * empty. The null callback means the outcome is never reported, and any exception from either
     * step is printed and swallowed.
     */
    public static synchronized void saveFollowed(String matchId, String userId, int sport, List<String> ids) {
        try {
            resetFollowed(matchId, userId, ids, sport);

            if (!TextUtils.isEmpty(matchId)) {
                SportsDataRepository.getInstance().deleteFollowedByMatchIdsUserSportAsync(ids, sport, matchId, null);
            } else {
                SportsDataRepository.getInstance().deleteFollowedByMatchIdsSportDeviceAsync(ids, sport, userId, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks remove the text form of the numeric userId from the cache chosen by an empty
     * matchId. For example, userId 42 removes key "42" whether or not the delete succeeded.
     */
    public static synchronized void removeUserFollow(int userId, String matchId, int sport) {
        SportsDataRepository.getInstance().deleteFollowedByMatchAndDeviceAsync(userId, matchId, new SportsDataRepository.ResultCallback<Void>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                removeFollowed("", matchId, String.valueOf(userId), sport);
            }

            @Override
            public void onSuccess(Void result) {
                removeFollowed("", matchId, String.valueOf(userId), sport);
            }
        });
    }

    /**
     * userId lands in removeFollowed's matchId slot, so a non-empty userId trims the match-keyed
     * cache. The removed key is the text of the int matchId, for example 7 becomes "7". Unlike the
     * other removers, errors here are not printed.
     */
    public static synchronized void removeMatchFollow(int matchId, String userId, int sport) {
        SportsDataRepository.getInstance().deleteFollowedByUserAndMatchAsync(userId, matchId, new SportsDataRepository.ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                removeFollowed(userId, "", String.valueOf(matchId), sport);
            }

            @Override
            public void onError(Exception e) {
                removeFollowed(userId, "", String.valueOf(matchId), sport);
            }
        });
    }

    /**
     * Runs one of four queries. A non-empty matchId picks the user-and-sport pair and an empty one
     * the sport-and-device pair; league -1 then picks the query without a league argument. Each
     * returned row's match id is collected.
     */
    private static void loadFollowedIds(String matchId, String userId, int sport, int league, List<String> outList) {
        final CountDownLatch latch = new CountDownLatch(1);
        // Rows go into this private list and not straight into outList, so a callback arriving
        // after the timeout can never write into the caller's list.
        final List<String> found = new ArrayList<>();
        SportsDataRepository.ResultCallback<List<FollowedEntity>> callback = new SportsDataRepository.ResultCallback<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> list) {
                if (list != null && !list.isEmpty()) {
                    for (FollowedEntity item : list) found.add(item.getMatchId());
                }
                // Counting down on both the success and error paths lets the waiting thread go on
                // at once instead of sitting out the full timeout.
                latch.countDown();
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                latch.countDown();
            }
        };

        if (!TextUtils.isEmpty(matchId)) {
            if (league == -1) {
                SportsDataRepository.getInstance().queryFollowedByUserAndSportAsync(matchId, sport, callback);
            } else {
                SportsDataRepository.getInstance().queryFollowedByUserSportLeagueAsync(matchId, sport, String.valueOf(league), callback);
            }
        } else {
            if (league == -1) {
                SportsDataRepository.getInstance().queryFollowedBySportAndDeviceAsync(sport, userId, callback);
            } else {
                SportsDataRepository.getInstance().queryFollowedBySportDeviceLeagueAsync(sport, userId, String.valueOf(league), callback);
            }
        }

        try {
            // The callback runs on the main thread, so the wait is capped at 3 seconds. outList
            // gets the ids only when the query answered in time; otherwise it stays empty.
            if (latch.await(3, TimeUnit.SECONDS)) outList.addAll(found);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it; outList is left empty in
            // that case.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Not synchronized, so its up-to-three-second wait does not hold the class lock. When matchId
     * is 1 it answers from memory through isFollowed: matchIdStr fills the selector slot, the text
     * of userId is the looked-up key and 1 is the sport. Otherwise it asks the repository.
     */
    public static boolean hasFollowed(int userId, int matchId, String matchIdStr, String userIdStr) {
        if (matchId == 1) {
            return isFollowed(matchIdStr, userIdStr, String.valueOf(userId), matchId);
        }

        // A one-element array lets the anonymous callbacks write the answer, because captured
        // locals must be effectively final.
        final boolean[] result = {false};
        final CountDownLatch latch = new CountDownLatch(1);
        // A non-empty matchIdStr queries by that string and userId; otherwise the query uses
        // userId and userIdStr. Any non-empty row list counts as followed.
        if (!TextUtils.isEmpty(matchIdStr)) {
            SportsDataRepository.getInstance().queryFollowedByUserAndMatchAsync(matchIdStr, userId, new SportsDataRepository.ResultCallback<List<FollowedEntity>>() {
                @Override
                public void onSuccess(List<FollowedEntity> list) {
                    if (list != null && list.size() > 0) result[0] = true;
                    latch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    latch.countDown();
                }
            });
        } else {
            SportsDataRepository.getInstance().queryFollowedByMatchAndDeviceAsync(userId, userIdStr, new SportsDataRepository.ResultCallback<List<FollowedEntity>>() {
                @Override
                public void onSuccess(List<FollowedEntity> list) {
                    if (list != null && list.size() > 0) result[0] = true;
                    latch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    latch.countDown();
                }
            });
        }

        // 等待异步查询结果
        try {
            // Blocks the calling thread until the query answers, at most 3 seconds. If the query
            // fails or has not answered by then, the result stays false.
            latch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        // An answer that arrives after the timeout may still set result[0], but the value has
        // already been returned.
        return result[0];
    }

    /**
     * Passes on only the first matching row, or null when the list is null or empty, so callers
     * cannot tell those two cases apart. A null callback silently drops the answer.
     */
    public synchronized static void queryFollowed(int matchId, int sport, String userId, final SportsDataRepository.ResultCallback<FollowedEntity> callback) {
        SportsDataRepository.getInstance().queryFollowedByMatchAndDeviceAsync(matchId, userId, new SportsDataRepository.ResultCallback<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> list) {
                FollowedEntity result = (list != null && !list.isEmpty()) ? list.get(0) : null;
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) callback.onError(e);
            }
        });
    }

    /**
     * With null or empty ids it calls back at once on the calling thread with an empty map.
     * Otherwise each row is keyed by its match id parsed as an Integer. Rows whose id is not
     * numeric are printed and skipped, and duplicates keep the last row; for example, rows "12",
     * "x", "12" give one entry for 12.
     */
    public static synchronized void queryFollowedMap(List<Integer> ids, String userId, final SportsDataRepository.ResultCallback<HashMap<Integer, FollowedEntity>> callback) {
        final HashMap<Integer, FollowedEntity> map = new HashMap<>();

        if (ids == null || ids.isEmpty()) {
            if (callback != null) callback.onSuccess(map);
            return;
        }

        SportsDataRepository.getInstance().queryFollowedByMatchIdsAndDeviceAsync(ids, userId, new SportsDataRepository.ResultCallback<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> list) {
                if (list != null && !list.isEmpty()) {
                    synchronized (map) {
                        for (FollowedEntity item : list) {
                            try {
                                map.put(Integer.valueOf(item.getMatchId()), item);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (callback != null) callback.onSuccess(map);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                if (callback != null) callback.onError(e);
            }
        });
    }

    /**
     * Same first-row-or-null contract as queryFollowed, but the lookup uses matchIdStr together
     * with the int matchId.
     */
    public static synchronized void queryFollowedEntity(int matchId, int sport, String matchIdStr, final SportsDataRepository.ResultCallback<FollowedEntity> callback) {
        SportsDataRepository.getInstance().queryFollowedByUserAndMatchAsync(matchIdStr, matchId, new SportsDataRepository.ResultCallback<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> list) {
                FollowedEntity result = (list != null && !list.isEmpty()) ? list.get(0) : null;
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) callback.onError(e);
            }
        });
    }

    /**
     * Same map-building rules as queryFollowedMap; only the repository query differs, being keyed
     * by the matchId string plus the ids.
     */
    public static synchronized void queryFollowedMapByIds(List<Integer> ids, String matchId, final SportsDataRepository.ResultCallback<HashMap<Integer, FollowedEntity>> callback) {
        final HashMap<Integer, FollowedEntity> map = new HashMap<>();

        if (ids == null || ids.isEmpty()) {
            if (callback != null) callback.onSuccess(map);
            return;
        }

        SportsDataRepository.getInstance().queryFollowedByMatchIdsAndUserAsync(matchId, ids, new SportsDataRepository.ResultCallback<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> list) {
                if (list != null && !list.isEmpty()) {
                    synchronized (map) {
                        for (FollowedEntity item : list) {
                            try {
                                map.put(Integer.valueOf(item.getMatchId()), item);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (callback != null) callback.onSuccess(map);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                if (callback != null) callback.onError(e);
            }
        });
    }

    /**
     * Loads ids synchronously for up to three seconds and then makes them the whole cache for that
     * sport. type is passed on as the sport and id as the league filter, where -1 means none. A
     * timeout or a failed query yields an empty list, which therefore also empties both caches for
     * the sport.
     */
    public static synchronized List<String> listFollowedIds(String matchId, String userId, int type, int id) {
        List<String> list = new ArrayList<>();
        loadFollowedIds(matchId, userId, type, id, list);
        resetFollowed(matchId, userId, list, type);
        return list;
    }

    /**
     * Creates the per-sport map on first use; the put runs even when an entry exists and just
     * stores the same map again. Callers change the returned map in place, so it is the shared
     * cache itself.
     */
    private static synchronized Map<String, String> getUserFollowCache(int sport) {
        Map<String, String> cache = userFollowCache.get(sport);
        if (cache == null) cache = new HashMap<>();
        userFollowCache.put(sport, cache);
        return cache;
    }

    /**
     * Same lazy creation as getUserFollowCache, for the match-keyed cache.
     */
    private static synchronized Map<String, String> getMatchFollowCache(int sport) {
        Map<String, String> cache = matchFollowCache.get(sport);
        if (cache == null) cache = new HashMap<>();
        matchFollowCache.put(sport, cache);
        return cache;
    }

    /**
     * Stores value as both key and value. For example, value "88" stores "88"→"88", so a later
     * isFollowed lookup of "88" on the same cache sees non-empty text and answers true.
     */
    public static synchronized void addFollowed(String matchId, String userId, String value, int sport) {
        if (!TextUtils.isEmpty(matchId)) {
            getMatchFollowCache(sport).put(String.valueOf(value), value);
        } else {
            getUserFollowCache(sport).put(String.valueOf(value), value);
        }
    }

    /**
     * Both branches empty both maps for the sport; they differ only in which one is refilled. A
     * null values list leaves both empty.
     */
    public static synchronized void resetFollowed(String matchId, String userId, List<String> values, int sport) {
        if (!TextUtils.isEmpty(matchId)) {
            getMatchFollowCache(sport).clear();
            getUserFollowCache(sport).clear();

            if (values != null) {
                for (String v : values) {
                    getMatchFollowCache(sport).put(v, v);
                }
            }
        } else {
            getMatchFollowCache(sport).clear();
            getUserFollowCache(sport).clear();

            if (values != null) {
                for (String v : values) {
                    getUserFollowCache(sport).put(v, v);
                }
            }
        }
    }

    /**
     * Removes one id from the chosen per-sport map; an absent id changes nothing.
     */
    public static synchronized void removeFollowed(String matchId, String userId, String value, int sport) {
        if (!TextUtils.isEmpty(matchId)) {
            getMatchFollowCache(sport).remove(value);
        } else {
            getUserFollowCache(sport).remove(value);
        }
    }

    /**
     * Marks the match id as followed in the cache chosen by an empty matchId before any storage
     * call, so isFollowed can answer true at once. The entity is inserted when a lookup by match
     * id and userId finds no row, and also when the lookup fails. A non-numeric sport type throws
     * before the cache changes; a non-numeric match id throws after it.
     */
    public static synchronized void followMatch(final FollowedEntity entity, String userId) {
        addFollowed("", userId, entity.getMatchId(), Integer.parseInt(entity.getSportType()));
        SportsDataRepository.getInstance().queryFollowedByMatchAndDeviceAsync(Integer.parseInt(entity.getMatchId()), userId, new SportsDataRepository.ResultCallback<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> data) {
                if (data == null || data.size() == 0) {
                    SportsDataRepository.getInstance().insertFollowedAsync(entity, null);
                }
            }

            @Override
            public void onError(Exception e) {
                SportsDataRepository.getInstance().insertFollowedAsync(entity, null);
            }
        });
    }

    /**
     * Mirror of followMatch for the match-keyed cache. It looks up by the matchId string and the
     * parsed entity match id, with the same insert-if-absent-or-failed rule.
     */
    public static synchronized void followMatchForUser(final FollowedEntity entity, final String matchId) {
        addFollowed(matchId, "", entity.getMatchId(), Integer.parseInt(entity.getSportType()));
        SportsDataRepository.getInstance().queryFollowedByUserAndMatchAsync(matchId, Integer.parseInt(entity.getMatchId()), new SportsDataRepository.ResultCallback<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> data) {
                if (data == null || data.size() == 0) {
                    SportsDataRepository.getInstance().insertFollowedAsync(entity, null);
                }
            }

            @Override
            public void onError(Exception e) {
                SportsDataRepository.getInstance().insertFollowedAsync(entity, null);
            }
        });
    }

    /**
     * Null or empty lists are ignored. Otherwise the batch insert starts with no callback, so its
     * result is not reported.
     */
    public static synchronized void saveFollowedList(List<FollowedEntity> list) {
        try {
            if (list == null || list.size() == 0) return;
            SportsDataRepository.getInstance().insertFollowedEntitiesAsync(list, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls listFollowedIds with league -1, so no league filter is applied, and it also resets the
     * caches to the loaded ids.
     */
    public static synchronized List<String> listAllFollowed(String matchId, String userId, int type) {
        return listFollowedIds(matchId, userId, type, -1);
    }
}
