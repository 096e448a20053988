package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Totals of the past matches with the same odds for one company and odds type: win/draw/lose
 * counts and rates, the odds value0/valuex/value1, and whether only the same league was counted
 * (isSameLeague "1").
 */
public class IndexHistoryTotal implements Serializable {
    @SerializedName("win")
    private String win;
    @SerializedName("draw")
    private String draw;
    @SerializedName("lose")
    private String lose;
    @SerializedName("wRate")
    private String wRate;
    @SerializedName("drawRate")
    private String drawRate;
    @SerializedName("loseRate")
    private String loseRate;
    @SerializedName("value0")
    private String value0;
    @SerializedName("valuex")
    private String valuex;
    @SerializedName("value1")
    private String value1;
    @SerializedName("isSameLeague")
    private String isSameLeague;

    public String getWin() {
        return win;
    }

    public String getDraw() {
        return draw;
    }

    public String getLose() {
        return lose;
    }

    public String getWRate() {
        return wRate;
    }

    public String getDrawRate() {
        return drawRate;
    }

    public String getLoseRate() {
        return loseRate;
    }

    public String getValue0() {
        return value0;
    }

    public String getValuex() {
        return valuex;
    }

    public String getValue1() {
        return value1;
    }

    public String getIsSameLeague() {
        return isSameLeague;
    }

    public void setIsSameLeague(String isSameLeague) {
        this.isSameLeague = isSameLeague;
    }
}
