/*
 * Gives callers one shared object that runs database reads and writes off the main thread and
 * reports each outcome back on the main thread. Each public ...Async method only queues a task on
 * a four-thread pool and returns at once. The matching private worker then makes one DAO call on
 * the pool thread inside a try block and posts either a success helper or a failure helper to the
 * main-thread handler. That helper forwards the value or the exception to the caller's
 * ResultCallback. All DAOs come from one database object fetched when the repository is built, so
 * every task shares it. Because up to four tasks run at the same time, calls submitted one after
 * another may finish and report in a different order, so a caller that needs a write to land
 * before a read has to start the read from the write's callback.
 */
package com.talvitia.sports.baselib.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvitia.sports.baselib.entity.FollowedEntity;
import com.talvitia.sports.baselib.entity.MatchExtendsEntity;
import com.talvitia.sports.baselib.entity.MatchListItemEntity;
import com.talvitia.sports.baselib.entity.MatchPeriodAndStatsEntity;
import com.talvitia.sports.baselib.entity.MatchStaticInfoEntity;
import com.talvitia.sports.baselib.utils.AppUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SportsDataRepository {
    /**
     * Written only inside the synchronized getInstance. Being volatile, a thread that reads a
     * non-null reference also sees the fully built object's final fields.
     */
    private static volatile SportsDataRepository instance;
    /**
     * Fetched once in the constructor and shared by every worker task on every pool thread. Each
     * DAO below is obtained from it afresh on each call rather than kept in a field.
     */
    private final AppDatabase database;
    /**
     * Fixed at four threads, so at most four DAO calls run at once and further tasks wait in the
     * pool's queue in submission order. Starting in order does not make them finish in order,
     * since a quick task can overtake a slow one running on another thread.
     */
    private final ExecutorService executor;
    // Results are posted back to the main thread.
    private final Handler mainHandler;

    /**
     * Private, so getInstance is the only way to obtain an instance. The context is used only
     * here, to look up the database, and is not stored.
     */
    private SportsDataRepository(Context context) {
        database = AppDatabase.getInstance(context);
        executor = Executors.newFixedThreadPool(4);
        // Bound to the main looper rather than to the looper of whichever thread built the
        // repository, so callbacks reach the main thread even if getInstance is first called from
        // a background thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Builds the single repository on the first call. The method-level lock means two threads
     * racing on that first call cannot both construct one, and every later call just returns the
     * stored reference while still taking the lock.
     */
    public static synchronized SportsDataRepository getInstance() {
        if (instance == null) {
            // AppUtils.getContext() is read only on this first construction. Whatever it returns
            // then is the context handed to AppDatabase.getInstance for the rest of the process.
            instance = new SportsDataRepository(AppUtils.getContext());
        }
        return instance;
    }


    /**
     * Receives one operation's outcome. For a non-null callback, each worker posts exactly one of
     * these two methods, and that method runs on the main thread after the DAO call has already
     * returned or thrown.
     */
    public interface ResultCallback<T> {
        /**
         * Void operations pass null here. Insert operations pass the id or id list from the DAO,
         * and query operations pass the DAO's list or flag unchanged.
         */
        void onSuccess(T result);

        /**
         * Gets the very Exception object the worker caught. Only exceptions thrown by the DAO call
         * reach this method; an exception thrown from inside onSuccess happens later on the main
         * thread and does not come back here.
         */
        void onError(Exception error);
    }

    /**
     * The names some callers give a ResultCallback when it answers a load, a query or a check;
     * they are ResultCallbacks and go wherever one is taken.
     */
    public interface LoadCallback<T> extends ResultCallback<T> {
    }

    public interface QueryCallback<T> extends ResultCallback<T> {
    }

    public interface Callback<T> extends ResultCallback<T> {
    }

    /**
     * Returns immediately; the insert runs later on a pool thread. The callback, if any, gets the
     * new row id from the DAO as a Long.
     */
    public void insertFollowedAsync(FollowedEntity entity, ResultCallback<Long> callback) {
        executor.execute(() -> insertFollowed(entity, callback));
    }

    /**
     * Bulk form of insertFollowedAsync. The whole list goes to the DAO in one insertAll call, and
     * the callback receives the list of ids that call returned.
     */
    public void insertFollowedEntitiesAsync(List<FollowedEntity> followed, ResultCallback<List<Long>> callback) {
        executor.execute(() -> insertFollowedEntities(followed, callback));
    }


    /**
     * Same pattern for match-extension rows: one insertAll on the worker, with its id list
     * delivered on success. If the callback is null, the insert still runs and nothing is
     * reported, not even a failure.
     */
    public void insertMatchExtendsAsync(List<MatchExtendsEntity> matchExtends, ResultCallback<List<Long>> callback) {
        executor.execute(() -> insertMatchExtendsEntities(matchExtends, callback));
    }


    /**
     * A DAO exception for this single-row insert arrives at onError rather than being thrown to
     * this caller, because this method only queues the work.
     */
    public void insertStaticInfoAsync(MatchStaticInfoEntity info, ResultCallback<Long> callback) {
        executor.execute(() -> insertStaticInfo(info, callback));
    }

    /**
     * The season id is passed to the DAO as given, with no range check at this layer.
     */
    public void queryStaticInfoBySeasonAsync(int seasonId, ResultCallback<List<MatchStaticInfoEntity>> callback) {
        executor.execute(() -> queryStaticInfoBySeason(seasonId, callback));
    }

    /**
     * Looks up several matches at once. The callback gets one combined list from the DAO, not one
     * list per match.
     */
    public void queryStaticInfoByMatchIdsAsync(List<Integer> matchIds, ResultCallback<List<MatchStaticInfoEntity>> callback) {
        executor.execute(() -> queryStaticInfoByMatchIds(matchIds, callback));
    }

    /**
     * Takes a single long match id but still answers with a list, exactly as the DAO returns it.
     */
    public void queryStaticInfoByMatchIdAsync(long matchId, ResultCallback<List<MatchStaticInfoEntity>> callback) {
        executor.execute(() -> queryStaticInfoByMatchId(matchId, callback));
    }

    /**
     * On success the callback is invoked with null, so the callback tells only that the delete
     * finished, not what it removed.
     */
    public void deleteFollowedByDeviceAndSportAsync(String deviceId, int sportType, ResultCallback<Void> callback) {
        executor.execute(() -> deleteFollowedByDeviceAndSport(deviceId, sportType, callback));
    }

    public void deleteFollowedByMatchAndDeviceAsync(long matchId, String deviceId, ResultCallback<Void> callback) {
        executor.execute(() -> deleteFollowedByMatchAndDevice(matchId, deviceId, callback));
    }

    /**
     * The only filter passed to this delete is the user id; no sport or match value is involved.
     */
    public void deleteFollowedByUserIdAsync(String userId, ResultCallback<Void> callback) {
        executor.execute(() -> deleteFollowedByUserId(userId, callback));
    }

    public void deleteFollowedByUserAndMatchAsync(String userId, long matchId, ResultCallback<Void> callback) {
        executor.execute(() -> deleteFollowedByUserAndMatch(userId, matchId, callback));
    }

    public void deleteFollowedByUserAndSportTypeAsync(String userId, int sportType, ResultCallback<Void> callback) {
        executor.execute(() -> deleteFollowedByUserAndSportType(userId, sportType, callback));
    }

    /**
     * The competitionId string is forwarded to getByUserIdAndSportTypeAndLeagueId as its third
     * argument, after the user id and sport type.
     */
    public void queryFollowedByUserSportLeagueAsync(String userId, int sportType, String competitionId, ResultCallback<List<FollowedEntity>> callback) {
        executor.execute(() -> queryFollowedByUserSportLeague(userId, sportType, competitionId, callback));
    }

    public void queryFollowedByUserAndSportAsync(String userId, int sportType, ResultCallback<List<FollowedEntity>> callback) {
        executor.execute(() -> queryFollowedByUserAndSport(userId, sportType, callback));
    }

    /**
     * The public signature takes userId first, while the worker takes the id list first, so the
     * lambda passes them in reverse order. Because the two types differ, passing them in the wrong
     * order would not compile.
     */
    public void queryFollowedByMatchIdsAndUserAsync(String userId, List<Integer> matchIds, ResultCallback<List<FollowedEntity>> callback) {
        executor.execute(() -> queryFollowedByMatchIdsAndUser(matchIds, userId, callback));
    }

    public void queryFollowedByUserAndMatchAsync(String userId, long matchId, ResultCallback<List<FollowedEntity>> callback) {
        executor.execute(() -> queryFollowedByUserAndMatch(userId, matchId, callback));
    }

    public void queryFollowedByMatchAndDeviceAsync(long matchId, String deviceId, ResultCallback<List<FollowedEntity>> callback) {
        executor.execute(() -> queryFollowedByMatchAndDevice(matchId, deviceId, callback));
    }

    /**
     * The parameters come in sport-then-device order, and the worker and DAO call use that same
     * order.
     */
    public void queryFollowedBySportAndDeviceAsync(int sportType, String deviceId, ResultCallback<List<FollowedEntity>> callback) {
        executor.execute(() -> queryFollowedBySportAndDevice(sportType, deviceId, callback));
    }

    public void queryFollowedBySportDeviceLeagueAsync(int sportType, String deviceId, String competitionId, ResultCallback<List<FollowedEntity>> callback) {
        executor.execute(() -> queryFollowedBySportDeviceLeague(sportType, deviceId, competitionId, callback));
    }

    /**
     * Unlike the user-scoped id-list query, the parameter order here already matches the worker's,
     * so the lambda passes them straight through.
     */
    public void queryFollowedByMatchIdsAndDeviceAsync(List<Integer> matchIds, String deviceId, ResultCallback<List<FollowedEntity>> callback) {
        executor.execute(() -> queryFollowedByMatchIdsAndDevice(matchIds, deviceId, callback));
    }

    /**
     * The worker for this method is queryChatBlack, at the end of the class. The DAO's boolean is
     * boxed and delivered as a Boolean.
     */
    public void isChatBlackAsync(String userId, String otherUserId, ResultCallback<Boolean> callback) {
        executor.execute(() -> queryChatBlack(userId, otherUserId, callback));
    }

    public void queryMatchExtendsByIdsAsync(List<Integer> matchIds, ResultCallback<List<MatchExtendsEntity>> callback) {
        executor.execute(() -> queryMatchExtendsByIds(matchIds, callback));
    }

    /**
     * The ids are passed to getByMatchIdsInBatches together with 900, and one combined list comes
     * back.
     */
    public void queryMatchListItemsByIdsAsync(List<Integer> ids, ResultCallback<List<MatchListItemEntity>> callback) {
        executor.execute(() -> queryMatchListItemsByIds(ids, callback));
    }

    /**
     * All three values go straight to the DAO; this layer does no conversion or rounding of the
     * long matchTime.
     */
    public void queryMatchListItemsBySportTimeStatusAsync(int sportType, long matchTime, int status, ResultCallback<List<MatchListItemEntity>> callback) {
        executor.execute(() -> queryMatchListItemsBySportTimeStatus(sportType, matchTime, status, callback));
    }

    /**
     * Writes the list in one insertAll call. Unlike the other bulk inserts, it reports no ids,
     * only a null success.
     */
    public void insertMatchPeriodsAndStatsAsync(List<MatchPeriodAndStatsEntity> periods, ResultCallback<Void> callback) {
        executor.execute(() -> insertMatchPeriodsAndStats(periods, callback));
    }

    public void queryMatchPeriodsByIdsAsync(List<Integer> matchIds, ResultCallback<List<MatchPeriodAndStatsEntity>> callback) {
        executor.execute(() -> queryMatchPeriodsByIds(matchIds, callback));
    }

    /**
     * Match ids here are Strings, not the Integers that the id-list queries take. The worker
     * forwards the list, the sport type and the device id to the DAO in this same order.
     */
    public void deleteFollowedByMatchIdsSportDeviceAsync(List<String> matchIds, int sportType,
                                                          String deviceId, ResultCallback<Void> callback) {
        executor.execute(() -> deleteFollowedByMatchIdsSportDevice(matchIds, sportType, deviceId, callback));
    }

    /**
     * The user-scoped twin of the delete above. The user id comes after the sport type, matching
     * the order used in its worker's DAO call.
     */
    public void deleteFollowedByMatchIdsUserSportAsync(List<String> matchIds, int sportType,
                                                        String userId, ResultCallback<Void> callback) {
        executor.execute(() -> deleteFollowedByMatchIdsUserSport(matchIds, sportType, userId, callback));

    }

    /**
     * Every private worker in this class follows the same pattern: one DAO call inside try, then
     * exactly one posted success or failure helper. The DAO call runs on a pool thread; the
     * callback never does.
     */
    private void insertMatchExtendsEntities(List<MatchExtendsEntity> matchExtends, ResultCallback<List<Long>> callback) {
        try {
            // Runs on the pool thread, so the insert does not block the main thread. newIds is
            // effectively final, which lets the lambda below capture it.
            List<Long> newIds = database.matchExtendsEntityDao().insertAll(matchExtends);
            if (callback != null) {
                // Posting instead of calling the callback directly moves delivery onto the main
                // thread. The helper runs when the main looper reaches this message, which can be
                // after tasks submitted later have already reported.
                mainHandler.post(() -> deliverMatchExtendsInserted(callback, newIds));
            }
        } catch (Exception e) {
            // Only Exception is caught, so an Error thrown by the DAO ends the task on the pool
            // thread without calling either callback method. With a null callback, a caught
            // failure produces no further effect.
            if (callback != null) {
                mainHandler.post(() -> notifyInsertMatchExtendsFailed(callback, e));
            }
        }
    }

    private void insertStaticInfo(MatchStaticInfoEntity info, ResultCallback<Long> callback) {
        try {
            // The DAO returns a primitive long, which is autoboxed to Long when it reaches
            // onSuccess.
            long newId = database.matchStaticInfoEntityDao().insert(info);
            if (callback != null) {
                mainHandler.post(() -> deliverStaticInfoInserted(callback, newId));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyInsertStaticInfoFailed(callback, e));
            }
        }
    }

    private void queryStaticInfoBySeason(int seasonId, ResultCallback<List<MatchStaticInfoEntity>> callback) {
        try {
            List<MatchStaticInfoEntity> infos = database.matchStaticInfoEntityDao().findStaticInfoBySeasonId(seasonId);
            if (callback != null) {
                mainHandler.post(() ->deliverStaticInfoBySeason(callback, infos));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() ->notifyStaticInfoBySeasonFailed(callback, e));
            }
        }
    }

    private void queryStaticInfoByMatchIds(List<Integer> matchIds, ResultCallback<List<MatchStaticInfoEntity>> callback) {
        try {
            // Passes the whole id list plus the literal 750 to the DAO. Every other id-list lookup
            // in this class passes 900 in the same position.
            List<MatchStaticInfoEntity> infos = database.matchStaticInfoEntityDao().getByMatchIdListInBatches(matchIds, 750);
            if (callback != null) {
                mainHandler.post(() ->deliverStaticInfoByMatchIds(callback, infos) );
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() ->notifyStaticInfoByMatchIdsFailed(callback, e));
            }
        }
    }

    private void queryStaticInfoByMatchId(long matchId, ResultCallback<List<MatchStaticInfoEntity>> callback) {
        try {
            List<MatchStaticInfoEntity> infos = database.matchStaticInfoEntityDao().getByMatchId(matchId);
            if (callback != null) {
                mainHandler.post(() ->deliverStaticInfoByMatchId(callback, infos));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() ->notifyStaticInfoByMatchIdFailed(callback, e));
            }
        }
    }

    private void insertFollowed(FollowedEntity followed, ResultCallback<Long> callback) {
        try {
            // Holds the row id returned by the DAO's single-row insert, which is delivered as a
            // Long.
            long newId = database.followedEntityDao().insert(followed);
            if (callback != null) {
                mainHandler.post(() ->deliverFollowedInserted(callback, newId));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() ->notifyInsertFollowedFailed(callback, e));
            }
        }
    }

    private void insertFollowedEntities(List<FollowedEntity> followed, ResultCallback<List<Long>> callback) {
        try {
            // Holds the ids returned by a single insertAll call over the whole list; a failure
            // anywhere in that call goes to the catch block below.
            List<Long> newIds = database.followedEntityDao().insertAll(followed);
            if (callback != null) {
                mainHandler.post(() ->deliverFollowedEntitiesInserted(callback, newIds));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() ->notifyInsertFollowedEntitiesFailed(callback, e));
            }
        }
    }


    private void deleteFollowedByUserAndMatch(String userId, long matchId, ResultCallback<Void> callback) {
        try {
            // The delete returns nothing, so success means only that the DAO call did not throw.
            // It does not tell whether any row was removed.
            database.followedEntityDao().deleteByUserIdAndMatchId(userId, matchId);
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedDeletedByUserMatch(callback));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyDeleteFollowedByUserMatchFailed(callback, e));
            }
        }
    }


    private void queryFollowedByUserSportLeague(String userId, int sportType, String competitionId, ResultCallback<List<FollowedEntity>> callback) {
        try {
            List<FollowedEntity> followed = database.followedEntityDao().getByUserIdAndSportTypeAndLeagueId(userId, sportType, competitionId);
            if (callback != null) {
                mainHandler.post(() -> deliverFollowedByUserSportLeague(callback, followed));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedByUserSportLeagueFailed(callback, e));
            }
        }
    }

    private void deleteFollowedByUserAndSportType(String userId, int sportType, ResultCallback<Void> callback) {
        try {
            // The same outcome rule applies to this delete: a null success carries no row count.
            database.followedEntityDao().deleteByUserIdAndSportType(userId, sportType);
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedDeletedByUserSport(callback));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyDeleteFollowedByUserSportFailed(callback, e));
            }
        }
    }

    private void deleteFollowedByMatchAndDevice(long matchId, String deviceId, ResultCallback<Void> callback) {
        try {
            // matchId is a long here, whereas the bulk deletes further down take match ids as
            // Strings.
            database.followedEntityDao().deleteByMatchIdAndDeviceId(matchId, deviceId);
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedDeletedByMatchDevice(callback));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyDeleteFollowedByMatchDeviceFailed(callback, e));
            }
        }
    }

    private void deleteFollowedByDeviceAndSport(String deviceId, int sportType, ResultCallback<Void> callback) {
        try {
            // The device id comes before the sport type in this DAO call. The id-list device
            // delete passes them the other way round.
            database.followedEntityDao().deleteByDeviceIdAndSportType(deviceId, sportType);
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedDeletedByDevice(callback));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyDeleteFollowedByDeviceFailed(callback, e));
            }
        }
    }

    private void deleteFollowedByUserId(String userId, ResultCallback<Void> callback) {
        try {
            // The user id is the only value passed to the DAO for this delete.
            database.followedEntityDao().deleteByUserId(userId);
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedDeletedByUser(callback));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyDeleteFollowedByUserFailed(callback, e));
            }
        }
    }

    private void deleteFollowedByMatchIdsSportDevice(List<String> matchIds, int sportType, String deviceId, ResultCallback<Void> callback) {
        try {
            // Passes the list, then the sport type, then the device id, which is the same order
            // the public method receives them in.
            database.followedEntityDao().deleteByMatchIdListAndDeviceIdAndSportType(matchIds, sportType, deviceId);
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedDeletedByMatchIdsSportDevice(callback));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyDeleteFollowedByMatchIdsSportDeviceFailed(callback, e));
            }
        }
    }

    private void deleteFollowedByMatchIdsUserSport(List<String> matchIds, int sportType, String userId, ResultCallback<Void> callback) {
        try {
            // Passes the list, then the sport type, then the user id, which is the order both the
            // public method and the worker use.
            database.followedEntityDao().deleteByMatchIdListAndUserIdAndSportType(matchIds, sportType, userId);
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedDeletedByMatchIdsUserSport(callback));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyDeleteFollowedByMatchIdsUserSportFailed(callback, e));
            }
        }
    }

    private void queryFollowedByUserAndSport(String userId, int sportType, ResultCallback<List<FollowedEntity>> callback) {
        try {
            // Holds the DAO's list for this user and sport, delivered unchanged on the main
            // thread.
            List<FollowedEntity> followed = database.followedEntityDao().getByUserIdAndSportType(userId, sportType);
            if (callback != null) {
                mainHandler.post(() -> deliverFollowedByUserSport(callback, followed));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedByUserSportFailed(callback, e));
            }
        }
    }

    private void queryFollowedByMatchIdsAndUser(List<Integer> matchIds, String userId, ResultCallback<List<FollowedEntity>> callback) {
        try {
            // Forwards the id list, the user id and 900 in the DAO's order, which puts the list
            // first; this is why the public method reorders its arguments.
            List<FollowedEntity> followed = database.followedEntityDao().getByMatchIdListAndUserIdInBatches(matchIds, userId, 900);
            if (callback != null) {
                mainHandler.post(() -> deliverFollowedByMatchIdsUser(callback, followed));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedByMatchIdsUserFailed(callback, e));
            }
        }
    }


    private void queryFollowedByUserAndMatch(String userId, long matchId, ResultCallback<List<FollowedEntity>> callback) {
        try {
            // A single-match lookup that still returns a list, which is passed on as received.
            List<FollowedEntity> followed = database.followedEntityDao().getByUserIdAndMatchId(userId, matchId);
            if (callback != null) {
                mainHandler.post(() -> deliverFollowedByUserMatch(callback, followed));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedByUserMatchFailed(callback, e));
            }
        }
    }

    private void queryFollowedByMatchAndDevice(long matchId, String deviceId, ResultCallback<List<FollowedEntity>> callback) {
        try {
            // Holds the rows the DAO returns for this match and device pair, delivered through
            // deliverFollowedByMatchAndDevice.
            List<FollowedEntity> followed = database.followedEntityDao().getByMatchIdAndDeviceId(matchId, deviceId);
            if (callback != null) {
                mainHandler.post(() -> deliverFollowedByMatchAndDevice(callback, followed));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedByMatchAndDeviceFailed(callback, e));
            }
        }
    }

    private void queryFollowedBySportAndDevice(int sportType, String deviceId, ResultCallback<List<FollowedEntity>> callback) {
        try {
            List<FollowedEntity> followed = database.followedEntityDao().getBySportTypeAndDeviceId(sportType, deviceId);
            if (callback != null) {
                mainHandler.post(() -> deliverFollowedBySportDevice(callback, followed));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedBySportDeviceFailed(callback, e));
            }
        }
    }

    private void queryFollowedBySportDeviceLeague(int sportType, String deviceId, String competitionId, ResultCallback<List<FollowedEntity>> callback) {
        try {
            // The competitionId is forwarded as the third argument, after the sport type and the
            // device id.
            List<FollowedEntity> followed = database.followedEntityDao().getBySportTypeAndDeviceIdAndLeagueId(sportType, deviceId, competitionId);
            if (callback != null) {
                mainHandler.post(() -> deliverFollowedBySportDeviceLeague(callback, followed));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedBySportDeviceLeagueFailed(callback, e));
            }
        }
    }

    private void queryFollowedByMatchIdsAndDevice(List<Integer> matchIds, String deviceId, ResultCallback<List<FollowedEntity>> callback) {
        try {
            // Passes the same 900 as the user-scoped id-list query; the result is delivered
            // through deliverFollowedByMatchIds.
            List<FollowedEntity> followed = database.followedEntityDao().getByMatchIdListAndDeviceIdInBatches(matchIds, deviceId, 900);
            if (callback != null) {
                mainHandler.post(() -> deliverFollowedByMatchIds(callback, followed));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyFollowedByMatchIdsFailed(callback, e));
            }
        }
    }

    private void queryMatchPeriodsByIds(List<Integer> matchIds, ResultCallback<List<MatchPeriodAndStatsEntity>> callback) {
        try {
            // Holds the period and stats rows for the given ids; the DAO is called with the id
            // list and 900.
            List<MatchPeriodAndStatsEntity> periods = database.matchPeriodAndStatsEntityDao().getByMatchIdsInBatches(matchIds, 900);
            if (callback != null) {
                mainHandler.post(() -> deliverMatchPeriodsByIds(callback, periods));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyMatchPeriodsByIdsFailed(callback, e));
            }
        }
    }

    private void insertMatchPeriodsAndStats(List<MatchPeriodAndStatsEntity> periods, ResultCallback<Void> callback) {
        try {
            // Whatever insertAll returns is not kept, so the callback learns only that no
            // exception was thrown.
            database.matchPeriodAndStatsEntityDao().insertAll(periods);
            if (callback != null) {
                mainHandler.post(() -> notifyMatchPeriodsInserted(callback));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyInsertMatchPeriodsFailed(callback, e));
            }
        }
    }

    private void queryMatchListItemsBySportTimeStatus(int sportType, long matchTime, int status, ResultCallback<List<MatchListItemEntity>> callback) {
        try {
            // The DAO returns one list for the combined sport, time and status filter, which is
            // forwarded unchanged.
            List<MatchListItemEntity> items = database.matchListItemEntityDao().getBySportTypeAndMatchTimeAndStatus(sportType, matchTime, status);
            if (callback != null) {
                mainHandler.post(() -> deliverMatchListItemsBySportTime(callback, items));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyMatchListItemsBySportTimeFailed(callback, e));
            }
        }
    }

    private void queryMatchExtendsByIds(List<Integer> matchIds, ResultCallback<List<MatchExtendsEntity>> callback) {
        try {
            // Holds the extension rows for the given match ids; the DAO is called with the list
            // and 900, like most id-list lookups here.
            List<MatchExtendsEntity> extendsList = database.matchExtendsEntityDao().getByMatchIdsInBatches(matchIds, 900);
            if (callback != null) {
                mainHandler.post(() -> deliverMatchExtendsByIds(callback, extendsList));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyMatchExtendsByIdsFailed(callback, e));
            }
        }
    }

    private void queryMatchListItemsByIds(List<Integer> ids, ResultCallback<List<MatchListItemEntity>> callback) {
        try {
            // Holds the list-item rows for the given ids; the DAO is called with the list and 900.
            List<MatchListItemEntity> items = database.matchListItemEntityDao().getByMatchIdsInBatches(ids, 900);
            if (callback != null) {
                mainHandler.post(() -> deliverMatchListItemsByIds(callback, items));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyMatchListItemsByIdsFailed(callback, e));
            }
        }
    }

    /**
     * The main-thread delivery helpers start here. Each one only forwards to the callback, is
     * static because it needs no repository state, and runs inside the Runnable its worker posted.
     * A callback that throws here throws on the main thread.
     */
    private static void deliverMatchListItemsBySportTime(ResultCallback<List<MatchListItemEntity>> callback, List<MatchListItemEntity> items) {
        callback.onSuccess(items);
    }

    private static void notifyMatchListItemsBySportTimeFailed(ResultCallback<List<MatchListItemEntity>> callback, Exception e) {
        callback.onError(e);
    }

    private static void deliverMatchListItemsByIds(ResultCallback<List<MatchListItemEntity>> callback, List<MatchListItemEntity> items) {
        callback.onSuccess(items);
    }

    private static void notifyMatchListItemsByIdsFailed(ResultCallback<List<MatchListItemEntity>> callback, Exception e) {
        callback.onError(e);
    }


    private static void deliverMatchPeriodsByIds(ResultCallback<List<MatchPeriodAndStatsEntity>> callback, List<MatchPeriodAndStatsEntity> data) {
        callback.onSuccess(data);
    }

    private static void notifyMatchPeriodsByIdsFailed(ResultCallback<List<MatchPeriodAndStatsEntity>> cb, Exception e) {
        cb.onError(e);
    }

    private static void notifyFollowedDeletedByMatchIdsSportDevice(ResultCallback<Void> callback) {
        // A Void callback can only receive null, so every delete and the period insert report
        // success this way.
        callback.onSuccess(null);
    }

    private static void notifyDeleteFollowedByMatchIdsSportDeviceFailed(ResultCallback<Void> callback, Exception e) {
        callback.onError(e);
    }

    private static void notifyFollowedDeletedByMatchIdsUserSport(ResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    private static void notifyDeleteFollowedByMatchIdsUserSportFailed(ResultCallback<Void> callback, Exception e) {
        callback.onError(e);
    }

    private static void notifyFollowedDeletedByUserSport(ResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    private static void notifyDeleteFollowedByUserSportFailed(ResultCallback<Void> callback, Exception e) {
        callback.onError(e);
    }

    private static void deliverStaticInfoInserted(ResultCallback<Long> callback, long newId) {
        // The primitive long is boxed to Long for onSuccess, so a successful single insert never
        // delivers a null id.
        callback.onSuccess(newId);
    }

    private static void notifyInsertStaticInfoFailed(ResultCallback<Long> callback, Exception e) {
        callback.onError(e);
    }

    private static void deliverStaticInfoByMatchId(ResultCallback<List<MatchStaticInfoEntity>> callback, List<MatchStaticInfoEntity> infos) {
        callback.onSuccess(infos);
    }

    private static void deliverStaticInfoByMatchIds(ResultCallback<List<MatchStaticInfoEntity>> callback, List<MatchStaticInfoEntity> infos) {
        callback.onSuccess(infos);
    }

    private static void notifyStaticInfoByMatchIdFailed(ResultCallback<List<MatchStaticInfoEntity>> callback, Exception e) {
        callback.onError(e);
    }

    private static void notifyStaticInfoByMatchIdsFailed(ResultCallback<List<MatchStaticInfoEntity>> callback, Exception e) {
        callback.onError(e);
    }

    private static void deliverMatchExtendsInserted(ResultCallback<List<Long>> callback, List<Long> ids) {
        // Hands over the id list exactly as insertAll returned it.
        callback.onSuccess(ids);
    }

    private static void notifyInsertMatchExtendsFailed(ResultCallback<List<Long>> callback, Exception e) {
        callback.onError(e);
    }

    private static void notifyMatchPeriodsInserted(ResultCallback<Void> callback) {
        // Reached only after insertAll returned without throwing; null is the only possible Void
        // value.
        callback.onSuccess(null);
    }

    private static void notifyInsertMatchPeriodsFailed(ResultCallback<Void> callback, Exception e) {
        callback.onError(e);
    }

    private static void deliverFollowedInserted(ResultCallback<Long> callback, long newId) {
        // The long is boxed here as well, so this path never delivers a null id.
        callback.onSuccess(newId);
    }

    private static void notifyInsertFollowedFailed(ResultCallback<Long> callback, Exception e) {
        callback.onError(e);
    }

    private static void deliverFollowedByUserSport(ResultCallback<List<FollowedEntity>> callback, List<FollowedEntity> followed) {
        callback.onSuccess(followed);
    }

    private static void deliverFollowedByMatchAndDevice(ResultCallback<List<FollowedEntity>> callback, List<FollowedEntity> followed) {
        callback.onSuccess(followed);
    }

    private static void notifyFollowedDeletedByMatchDevice(ResultCallback<Void> callback) {
        // Reached only after deleteByMatchIdAndDeviceId returned normally.
        callback.onSuccess(null);
    }

    private static void notifyDeleteFollowedByMatchDeviceFailed(ResultCallback<Void> callback, Exception e) {
        callback.onError(e);
    }

    private static void deliverFollowedByMatchIdsUser(ResultCallback<List<FollowedEntity>> cb, List<FollowedEntity> data) {
        // Delivers the list from the user-scoped id-list query; this runs on the main thread.
        cb.onSuccess(data);
    }

    private static void notifyFollowedByMatchIdsUserFailed(ResultCallback<List<FollowedEntity>> cb, Exception e) {
        cb.onError(e);
    }

    private static void deliverFollowedBySportDevice(ResultCallback<List<FollowedEntity>> cb, List<FollowedEntity> data) {
        cb.onSuccess(data);
    }

    private static void notifyFollowedBySportDeviceFailed(ResultCallback<List<FollowedEntity>> cb, Exception e) {
        cb.onError(e);
    }

    private static void deliverFollowedBySportDeviceLeague(ResultCallback<List<FollowedEntity>> cb, List<FollowedEntity> data) {
        cb.onSuccess(data);
    }

    private static void notifyFollowedBySportDeviceLeagueFailed(ResultCallback<List<FollowedEntity>> cb, Exception e) {
        cb.onError(e);
    }

    private static void deliverFollowedByUserMatch(ResultCallback<List<FollowedEntity>> cb, List<FollowedEntity> data) {
        cb.onSuccess(data);
    }

    /**
     * The failure and success helpers for the block-list check sit here, apart from their worker
     * at the end of the class.
     */
    private static void notifyChatBlackFailed(ResultCallback<Boolean> cb, Exception e) {
        cb.onError(e);
    }

    private static void deliverChatBlack(ResultCallback<Boolean> cb, boolean data) {
        // The primitive boolean is boxed to Boolean for onSuccess, so this path never delivers a
        // null flag.
        cb.onSuccess(data);
    }

    private static void notifyFollowedByUserMatchFailed(ResultCallback<List<FollowedEntity>> callback, Exception e) {
        callback.onError(e);
    }

    private static void notifyFollowedByUserSportFailed(ResultCallback<List<FollowedEntity>> callback, Exception e) {
        callback.onError(e);
    }

    private static void notifyFollowedByUserSportLeagueFailed(ResultCallback<List<FollowedEntity>> callback, Exception e) {
        callback.onError(e);
    }

    private static void notifyMatchExtendsByIdsFailed(ResultCallback<List<MatchExtendsEntity>> callback, Exception e) {
        callback.onError(e);
    }

    private static void deliverFollowedByMatchIds(ResultCallback<List<FollowedEntity>> cb, List<FollowedEntity> data) {
        cb.onSuccess(data);
    }

    private static void notifyFollowedByMatchIdsFailed(ResultCallback<List<FollowedEntity>> cb, Exception e) {
        cb.onError(e);
    }

    private static void deliverFollowedByUserSportLeague(ResultCallback<List<FollowedEntity>> cb, List<FollowedEntity> data) {
        cb.onSuccess(data);
    }

    private static void notifyDeleteFollowedByUserMatchFailed(ResultCallback<Void> callback, Exception e) {
        callback.onError(e);
    }

    private static void notifyFollowedDeletedByDevice(ResultCallback<Void> callback) {
        // Success path for the delete filtered by device and sport type; like the other deletes,
        // it carries only null.
        callback.onSuccess(null);
    }


    private static void notifyDeleteFollowedByDeviceFailed(ResultCallback<Void> callback, Exception e) {
        callback.onError(e);
    }

    private static void notifyFollowedDeletedByUserMatch(ResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    private static void notifyFollowedDeletedByUser(ResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    private static void notifyDeleteFollowedByUserFailed(ResultCallback<Void> callback, Exception e) {
        callback.onError(e);
    }

    private static void deliverFollowedEntitiesInserted(ResultCallback<List<Long>> callback, List<Long> newIds) {
        // Hands over the ids from the bulk followed insert without changing them.
        callback.onSuccess(newIds);
    }

    /**
     * The parameter is named extends1 because extends is a Java keyword and cannot be used as a
     * parameter name.
     */
    private static void deliverMatchExtendsByIds(ResultCallback<List<MatchExtendsEntity>> callback, List<MatchExtendsEntity> extends1) {
        callback.onSuccess(extends1);
    }


    private static void notifyInsertFollowedEntitiesFailed(ResultCallback<List<Long>> callback, Exception e) {
        callback.onError(e);
    }

    private static void notifyFollowedByMatchAndDeviceFailed(ResultCallback<List<FollowedEntity>> cb, Exception e) {
        cb.onError(e);
    }

    private static void deliverStaticInfoBySeason(ResultCallback<List<MatchStaticInfoEntity>> callback, List<MatchStaticInfoEntity> infos) {
        // Delivers the season lookup's list exactly as the DAO returned it.
        callback.onSuccess(infos);
    }

    private static void notifyStaticInfoBySeasonFailed(ResultCallback<List<MatchStaticInfoEntity>> cb, Exception e) {
        cb.onError(e);
    }

    /**
     * Runs on a pool thread like the other workers. The two user ids are passed to the DAO's
     * isBlack in the order they were received.
     */
    private void queryChatBlack(String userId, String otherUserId, ResultCallback<Boolean> callback) {
        try {
            boolean isBlack = database.chatBlackBeanDao().isBlack(userId, otherUserId);
            if (callback != null) {
                // The captured boolean is effectively final, so it can be read safely by the
                // posted lambda once it runs on the main thread.
                mainHandler.post(() -> deliverChatBlack(callback, isBlack));
            }
        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(() -> notifyChatBlackFailed(callback, e));
            }
        }
    }


}
