package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;

/**
 * Both teams' recent matches (by league, with totals) for the recent-matches page.
 */
public class DotaRecentMatchRes {
    @SerializedName("hostName")
    private String hostName;
    @SerializedName("hostLogo")
    private String hostLogo;
    @SerializedName("awayName")
    private String awayName;
    @SerializedName("awayLogo")
    private String awayLogo;
    @SerializedName("hostMatchTotal")
    private DotaDataMatchRes hostMatchTotal;
    @SerializedName("awayMatchTotal")
    private DotaDataMatchRes awayMatchTotal;

    public String getHostName() {
        return hostName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public DotaDataMatchRes getHostMatchTotal() {
        return hostMatchTotal;
    }

    public DotaDataMatchRes getAwayMatchTotal() {
        return awayMatchTotal;
    }
}
