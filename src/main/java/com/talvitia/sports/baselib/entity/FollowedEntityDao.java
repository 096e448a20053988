/*
 * Declares the Room data access interface for followed_entity; Room generates its implementation.
 * Reads and deletes are scoped by user id or device id and narrowed by sport type, league or
 * match. Inserts replace rows on key conflict. The two default methods split a long list of match
 * ids into fixed-size chunks, run the list query once per chunk, and join the results in chunk
 * order.
 */
package com.talvitia.sports.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface FollowedEntityDao {
    /**
     * Room returns an empty list, not null, when no rows match.
     */
    @Query("SELECT * FROM followed_entity WHERE userId = :userId")
    List<FollowedEntity> getByUserId(String userId);

    @Query("SELECT * FROM followed_entity WHERE sportType = :sportType AND deviceId = :deviceId")
    List<FollowedEntity> getBySportTypeAndDeviceId(int sportType, String deviceId);

    @Query("SELECT * FROM followed_entity WHERE sportType = :sportType AND deviceId = :deviceId AND leagueId = :leagueId")
    List<FollowedEntity> getBySportTypeAndDeviceIdAndLeagueId(int sportType, String deviceId, String leagueId);

    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND sportType = :sportType")
    List<FollowedEntity> getByUserIdAndSportType(String userId, int sportType);

    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND sportType = :sportType AND leagueId = :leagueId")
    List<FollowedEntity> getByUserIdAndSportTypeAndLeagueId(String userId, int sportType, String leagueId);

    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND matchId = :matchId")
    List<FollowedEntity> getByUserIdAndMatchId(String userId, long matchId);

    @Query("SELECT * FROM followed_entity WHERE matchId = :matchId AND deviceId = :deviceId")
    List<FollowedEntity> getByMatchIdAndDeviceId(long matchId, String deviceId);

    /**
     * Room expands IN (:matchIds) into one bound parameter per list element, so the list length
     * sets the parameter count. The batch helpers below keep that count bounded.
     */
    @Query("SELECT * FROM followed_entity WHERE matchId IN (:matchIds) AND userId = :userId")
    List<FollowedEntity> getByMatchIdListAndUserId(List<Integer> matchIds, String userId);

    @Query("SELECT * FROM followed_entity WHERE matchId IN (:matchIds) AND deviceId = :deviceId")
    List<FollowedEntity> getByMatchIdListAndDeviceId(List<Integer> matchIds, String deviceId);

    /**
     * With REPLACE, a row that has the same primary key is deleted and the new one is inserted in
     * its place. The return value is the new row's rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(FollowedEntity entity);

    /**
     * The returned ids follow the order of the input list, one id per entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<FollowedEntity> entities);

    /**
     * The row is matched by primary key. If no row has that id, nothing changes.
     */
    @Update
    void update(FollowedEntity entity);

    @Delete
    void delete(FollowedEntity entity);

    @Query("DELETE FROM followed_entity WHERE userId = :userId AND matchId = :matchId")
    void deleteByUserIdAndMatchId(String userId, long matchId);

    @Query("DELETE FROM followed_entity WHERE matchId = :matchId AND deviceId = :deviceId")
    void deleteByMatchIdAndDeviceId(long matchId, String deviceId);

    @Query("DELETE FROM followed_entity WHERE userId = :userId")
    void deleteByUserId(String userId);

    @Query("DELETE FROM followed_entity WHERE userId = :userId AND sportType = :sportType")
    void deleteByUserIdAndSportType(String userId, int sportType);

    @Query("DELETE FROM followed_entity WHERE deviceId = :deviceId AND sportType = :sportType")
    void deleteByDeviceIdAndSportType(String deviceId, int sportType);

    @Query("DELETE FROM followed_entity WHERE matchId IN (:matchIds) AND userId = :userId")
    void deleteByMatchIdListAndUserId(List<Integer> matchIds, String userId);

    /**
     * NOT IN keeps only the listed matches for this user and sport. For example, with ids
     * ["1","2"] and stored rows 1, 2 and 3, only row 3 is deleted.
     */
    @Query("DELETE FROM followed_entity WHERE matchId NOT IN (:matchIds) AND sportType = :sportType AND userId = :userId")
    void deleteByMatchIdListAndUserIdAndSportType(List<String> matchIds, int sportType, String userId);

    /**
     * This works the same way as the user-scoped version, but it is scoped by device id.
     */
    @Query("DELETE FROM followed_entity WHERE matchId NOT IN (:matchIds) AND sportType = :sportType AND deviceId = :deviceId")
    void deleteByMatchIdListAndDeviceIdAndSportType(List<String> matchIds, int sportType, String deviceId);

    @Query("DELETE FROM followed_entity")
    void deleteAll();

    // --- Helper methods for batch operations (default interface methods) ---
    default List<FollowedEntity> getByMatchIdListAndUserIdInBatches(List<Integer> matchIds, String userId, int batchSize) {
        // batchSize must be positive for the loop to advance. With 250 ids and a batch size of
        // 100, the sublists are [0,100), [100,200) and [200,250), giving three queries whose
        // results are appended in that order. An empty list runs no query and returns an empty
        // list.
        List<FollowedEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            int end = Math.min(i + batchSize, matchIds.size());
            // subList is a view over matchIds, and each view is fully used by its query before the
            // loop moves on.
            List<Integer> subList = matchIds.subList(i, end);
            result.addAll(getByMatchIdListAndUserId(subList, userId));
        }
        return result;
    }

    default List<FollowedEntity> getByMatchIdListAndDeviceIdInBatches(List<Integer> matchIds, String deviceId, int batchSize) {
        // This is the device-scoped twin of the user batch helper, with the same chunking,
        // precondition and empty-list behaviour.
        List<FollowedEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            int end = Math.min(i + batchSize, matchIds.size());
            List<Integer> subList = matchIds.subList(i, end);
            result.addAll(getByMatchIdListAndDeviceId(subList, deviceId));
        }
        return result;
    }
}
