package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;

/**
 * One team's totals in a Dota/LoL game: camp, gold lead, xp, towers, barracks, nashors, drakes.
 */
public class DotaOutsStatistic {
    @SerializedName("camp")
    private int camp;
    @SerializedName("goldLead")
    private String goldLead;
    @SerializedName("xpPer")
    private String xpPer;
    @SerializedName("towers")
    private String towers;
    @SerializedName("barracks")
    private String barracks;
    @SerializedName("nashors")
    private String nashors;
    @SerializedName("drakes")
    private String drakes;

    public int getCamp() {
        return camp;
    }

    public String getGoldLead() {
        return goldLead;
    }

    public String getXpPer() {
        return xpPer;
    }

    public String getTowers() {
        return towers;
    }

    public String getBarracks() {
        return barracks;
    }

    public String getNashors() {
        return nashors;
    }

    public String getDrakes() {
        return drakes;
    }
}
