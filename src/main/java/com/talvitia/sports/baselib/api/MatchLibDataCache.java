package com.talvitia.sports.baselib.api;

/**
 * The stat type of the match-library data last loaded with results (MatchApi.fetchSoccerDataStat
 * records it only when the result has data).
 */
public class MatchLibDataCache {

    private static volatile int statType;

    public static void setStatType(int statType) {
        MatchLibDataCache.statType = statType;
    }
}
