package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;

/**
 * Both teams' totals in a Dota/LoL game.
 */
public class DotaOutsStatisticRes {
    @SerializedName("host")
    private DotaOutsStatistic host;
    @SerializedName("away")
    private DotaOutsStatistic away;

    public DotaOutsStatistic getHost() {
        return host;
    }

    public DotaOutsStatistic getAway() {
        return away;
    }
}
