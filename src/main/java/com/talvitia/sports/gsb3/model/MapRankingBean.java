package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

/**
 * One map in the CS map ranking: name, logo, matches played and the attack/defence win rates.
 */
public class MapRankingBean {
    @SerializedName("mapName")
    public String mapName;
    @SerializedName("mapLogoUrl")
    public String mapLogoUrl;
    @SerializedName("matchCount")
    public int matchCount;
    @SerializedName("adWRCt")
    public String adWRCt;
    @SerializedName("adWRT")
    public String adWRT;


}
