/*
 * Reads match-list rows from the repository in two ways. loadMatches returns rows for given ids
 * through a callback as a map keyed by match id. getTodayMatchIds blocks for up to one second to
 * gather the ids of rows for a sport from local midnight onward. A separate key-to-boolean flag
 * map, unrelated to either query, is exposed through isFlagged and setFlagged.
 */
package app.data.cache;

import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.entity.MatchListItemEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MatchListCache {
    /**
     * Holds only what setFlagged writes; no query reads or fills it.
     */
    private static Map<Integer, Boolean> flagCache = new ConcurrentHashMap<>();

    /**
     * callback must be non-null, because every path calls it without a check. Null or empty ids
     * call back at once with an empty map. An exception raised while starting the query goes to
     * onError.
     */
    public static synchronized void loadMatches(List<Integer> ids, final SportsDataRepository.ResultCallback<HashMap<Integer, MatchListItemEntity>> callback) {
        try {
            final HashMap<Integer, MatchListItemEntity> map = new HashMap<>();
            if (ids == null || ids.isEmpty()) {
                callback.onSuccess(map);
                return;
            }

            SportsDataRepository.getInstance().queryMatchListItemsByIdsAsync(ids, new SportsDataRepository.ResultCallback<List<MatchListItemEntity>>() {
                @Override
                public void onSuccess(List<MatchListItemEntity> list) {
                    if (list != null && !list.isEmpty()) {
                        synchronized (map) {
                            for (MatchListItemEntity item : list) {
                                try {
                                    map.put(item.getMatchId(), item);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    callback.onSuccess(map);
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    callback.onError(e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    public static synchronized ArrayList<String> getTodayMatchIds(int type) {
        ArrayList<String> result = new ArrayList<>();
        try {
            // The pattern's time part is fixed text. Formatting the current time and parsing it
            // back therefore cuts it to local midnight, and start is that instant in epoch
            // milliseconds.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
            long start = format.parse(format.format(new Date())).getTime();

            // Blocks the caller until the callback has finished, at most one second, then copies
            // its ids into result. The callback runs on the main thread, so a main-thread caller
            // always waits the full second. A timeout, an interrupt or a parse failure returns an
            // empty list.
            final CountDownLatch latch = new CountDownLatch(1);
            // Kept apart from result so that a callback finishing after the timeout never writes
            // into the list that has already been returned.
            final List<String> collected = new ArrayList<>();
            // Asks for rows of sport type from start onward, with 3 passed as the status argument.
            SportsDataRepository.getInstance().queryMatchListItemsBySportTimeStatusAsync(type, start, 3, new SportsDataRepository.ResultCallback<List<MatchListItemEntity>>() {
                @Override
                public void onSuccess(List<MatchListItemEntity> list) {
                    try {
                        if (list != null) {
                            for (MatchListItemEntity item : list) {
                                collected.add(String.valueOf(item.matchId));
                            }
                        }
                    } finally {
                        // Counting down in finally releases the waiter even if reading an item
                        // throws.
                        latch.countDown();
                    }
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    latch.countDown();
                }
            });

            // 等待异步查询结果
            if (latch.await(1, TimeUnit.SECONDS)) {
                // Ids are copied only when the callback finished within the second.
                result.addAll(collected);
            }
        } catch (Exception e) {
            // A parse failure or an interrupt while waiting lands here and leaves result empty.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A missing key returns false instead of unboxing null.
     */
    public static boolean isFlagged(int key) {
        try {
            if (flagCache.get(key) == null) {
                return false;
            }
            return flagCache.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Overwrites any earlier flag for the key.
     */
    public static void setFlagged(int key, boolean val) {
        try {
            flagCache.put(key, val);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
