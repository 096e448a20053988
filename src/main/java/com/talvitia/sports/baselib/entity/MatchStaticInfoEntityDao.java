/*
 * Declares the Room reads and writes for the match_static_info table, matched by matchId or
 * seasonId. Both inserts replace any row whose key conflicts. The one default method splits a
 * matchId list into slices of batchSize and runs the IN query once per slice, so no single query
 * binds more than batchSize ids.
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

/**
 * Room generates the implementing class, and each abstract method runs the SQL or entity operation
 * in its annotation.
 */
@Dao
public interface MatchStaticInfoEntityDao {

    // 批量查询：根据 matchIdList 分批查询
    default List<MatchStaticInfoEntity> getByMatchIdListInBatches(List<Integer> matchIdList, int batchSize) {
        List<MatchStaticInfoEntity> results = new ArrayList<>();

        // 分批处理
        for (int i = 0; i < matchIdList.size(); i += batchSize) {
            // subList gives a view clamped at the end, so 250 ids with batchSize 100 yield slices
            // [0,100), [100,200) and [200,250). batchSize must be above zero, or i never advances.
            List<Integer> batch = matchIdList.subList(i, Math.min(i + batchSize, matchIdList.size()));
            // Slices append in order. An id listed in two slices returns its rows twice, and an
            // empty matchIdList issues no query and returns an empty list.
            results.addAll(getByMatchIdList(batch));
        }

        return results;
    }

    // 插入单个 MatchStaticInfoEntity
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchStaticInfoEntity matchStaticInfoEntity);

    // 批量插入 MatchStaticInfoEntity
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchStaticInfoEntity> matchStaticInfoEntities);

    // 更新 MatchStaticInfoEntity
    @Update
    void update(MatchStaticInfoEntity matchStaticInfoEntity);

    // 删除 MatchStaticInfoEntity
    @Delete
    void delete(MatchStaticInfoEntity matchStaticInfoEntity);

    // 根据 matchId 查询 MatchStaticInfoEntity
    @Query("SELECT * FROM match_static_info WHERE matchId = :matchId")
    List<MatchStaticInfoEntity> getByMatchId(long matchId);

    // 根据 matchIdList 查询多个 MatchStaticInfoEntity
    @Query("SELECT * FROM match_static_info WHERE matchId IN (:matchIdList)")
    List<MatchStaticInfoEntity> getByMatchIdList(List<Integer> matchIdList);

    // 根据 matchId 删除 MatchStaticInfoEntity
    @Query("DELETE FROM match_static_info WHERE matchId = :matchId")
    void deleteByMatchId(long matchId);

    @Query("SELECT * FROM match_static_info WHERE seasonId = :seasonId")
    List<MatchStaticInfoEntity> findStaticInfoBySeasonId(int seasonId);

    // 批量删除所有记录
    @Query("DELETE FROM match_static_info")
    void deleteAll();

    // 查询所有 MatchStaticInfoEntity
    @Query("SELECT * FROM match_static_info")
    List<MatchStaticInfoEntity>  getAll();

}
