package com.talvitia.sports.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Cached period scores and card/corner stats of one match, both kept as JSON text.
 */
@Entity(tableName = "match_period_stats")
public class MatchPeriodAndStatsEntity {
    /**
     * Null lets Room generate the key; a copied id makes the insert replace that row.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long id;
    @ColumnInfo(name = "matchId")
    public int matchId;
    @ColumnInfo(name = "periodJson")
    public String periodJson;           // MatchScheduleTodayPeriodBean
    @ColumnInfo(name = "penaltyJson")
    public String penaltyJson;          // MatchScheduleTodayStatsResponseItemBean

    public int getMatchId() {
        return matchId;
    }
}
