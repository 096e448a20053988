package com.talvitia.sports.baselib.entity;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface MatchListItemEntityDao {

    @Query("SELECT * FROM match_list_item WHERE matchId IN (:matchIds)")
    List<MatchListItemEntity> getByMatchIds(List<Integer> matchIds);

    /**
     * The matches of one sport with this status that kick off at or after matchTime, earliest
     * first.
     */
    @Query("SELECT * FROM match_list_item WHERE sportType = :sportType AND matchTime >= :matchTime AND status = :status ORDER BY matchTime")
    List<MatchListItemEntity> getBySportTypeAndMatchTimeAndStatus(int sportType, long matchTime, int status);

    /**
     * One IN query per slice of at most batchSize ids (batchSize must be above zero).
     */
    default List<MatchListItemEntity> getByMatchIdsInBatches(List<Integer> matchIds, int batchSize) {
        List<MatchListItemEntity> results = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            results.addAll(getByMatchIds(matchIds.subList(i, Math.min(i + batchSize, matchIds.size()))));
        }
        return results;
    }
}
