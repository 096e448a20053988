package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;

/**
 * A team's achievement counts over the compared Dota/LoL games (wins, first blood, first tower, five and ten kills, first small and big dragon).
 */
public class DotaDataAchieve {
    @SerializedName("winCount")
    private String winCount;
    @SerializedName("firstBloodCount")
    private String firstBloodCount;
    @SerializedName("firstTowerCount")
    private String firstTowerCount;
    @SerializedName("fiveKillsCount")
    private String fiveKillsCount;
    @SerializedName("tenKillsCount")
    private String tenKillsCount;
    @SerializedName("smallLongCount")
    private String smallLongCount;
    @SerializedName("bigLongCount")
    private String bigLongCount;

    public String getWinCount() {
        return winCount;
    }

    public String getFirstBloodCount() {
        return firstBloodCount;
    }

    public String getFirstTowerCount() {
        return firstTowerCount;
    }

    public String getFiveKillsCount() {
        return fiveKillsCount;
    }

    public String getTenKillsCount() {
        return tenKillsCount;
    }

    public String getSmallLongCount() {
        return smallLongCount;
    }

    public String getBigLongCount() {
        return bigLongCount;
    }

}
