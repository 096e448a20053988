package com.talvitia.sports.gsb3.model.cs;

import com.google.gson.annotations.SerializedName;

/**
 * One map of a CS match: names, both teams' wins and win rates on it, and who banned or picked it (bpTeam 1 host, 2 away; banPick 1 ban).
 */
public class CsMap {
    @SerializedName("mapName")
    private String mapName;
    @SerializedName("mapEnName")
    private String mapEnName;
    @SerializedName("hostWinnerRate")
    private String hostWinnerRate;
    @SerializedName("hostWinnerNum")
    private String hostWinnerNum;
    @SerializedName("awayWinnerRate")
    private String awayWinnerRate;
    @SerializedName("awayWinnerNum")
    private String awayWinnerNum;
    @SerializedName("bpTeam")
    private int bpTeam;
    @SerializedName("banPick")
    private int banPick;

    public String getMapName() {
        return mapName;
    }

    public String getMapEnName() {
        return mapEnName;
    }

    public String getHostWinnerRate() {
        return hostWinnerRate;
    }

    public String getHostWinnerNum() {
        return hostWinnerNum;
    }

    public String getAwayWinnerRate() {
        return awayWinnerRate;
    }

    public String getAwayWinnerNum() {
        return awayWinnerNum;
    }

    public int getBpTeam() {
        return bpTeam;
    }

    public int getBanPick() {
        return banPick;
    }
}
