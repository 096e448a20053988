package com.talvitia.sports.baselib.entity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface MatchPeriodAndStatsEntityDao {

    @Query("SELECT * FROM match_period_stats WHERE matchId IN (:matchIds)")
    List<MatchPeriodAndStatsEntity> getByMatchIds(List<Integer> matchIds);

    /**
     * REPLACE overwrites the rows whose id is set.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchPeriodAndStatsEntity> entities);

    /**
     * One IN query per slice of at most batchSize ids (batchSize must be above zero).
     */
    default List<MatchPeriodAndStatsEntity> getByMatchIdsInBatches(List<Integer> matchIds, int batchSize) {
        List<MatchPeriodAndStatsEntity> results = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            results.addAll(getByMatchIds(matchIds.subList(i, Math.min(i + batchSize, matchIds.size()))));
        }
        return results;
    }
}
