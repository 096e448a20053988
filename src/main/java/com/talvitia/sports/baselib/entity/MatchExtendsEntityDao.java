/*
 * Room data-access interface for match_extends. It reads all rows, one matchId or a list of
 * matchIds, and inserts, updates and deletes rows. Both inserts use REPLACE, which resolves
 * conflicts on the primary key id, and update and delete also find rows by id. The queries and
 * deleteByMatchId go by matchId instead. getByMatchIdsInBatches splits a long id list into several
 * IN queries.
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
public interface MatchExtendsEntityDao {

    @Query("SELECT * FROM match_extends")
    List<MatchExtendsEntity> getAll();

    @Query("SELECT * FROM match_extends WHERE matchId IN (:matchIds)")
    List<MatchExtendsEntity> getByMatchIds(List<Integer> matchIds);

    /**
     * Returns null when no row has this matchId.
     */
    @Query("SELECT * FROM match_extends WHERE matchId = :matchId")
    MatchExtendsEntity getByMatchId(long matchId);

    /**
     * Returns the new row ids in the same order as the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchExtendsEntity> extendsList);

    @Update
    void update(MatchExtendsEntity entity);

    @Delete
    void delete(MatchExtendsEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchExtendsEntity entity);

    @Query("DELETE FROM match_extends")
    void deleteAll();

    /**
     * Removes every row with this matchId, however many there are.
     */
    @Query("DELETE FROM match_extends WHERE matchId = :matchId")
    void deleteByMatchId(long matchId);

    /**
     * batchSize must be positive, because at zero the index never advances. For example, 2,500 ids
     * with batchSize 999 run three queries of 999, 999 and 502 ids, and the results are appended
     * in that order. An empty list runs no query and returns an empty list.
     */
    default List<MatchExtendsEntity> getByMatchIdsInBatches(List<Integer> matchIds, int batchSize) {
        List<MatchExtendsEntity> results = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            List<Integer> batch = matchIds.subList(i, Math.min(i + batchSize, matchIds.size()));
            results.addAll(getByMatchIds(batch));
        }
        return results;
    }
}
