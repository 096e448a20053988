package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;

/**
 * A team's achievement counts over the compared CS games (wins, pistol rounds R1/R16, first to five and ten rounds).
 */
public class CsDataAchieve {
    @SerializedName("winCount")
    private String winCount;
    @SerializedName("r1Count")
    private String r1Count;
    @SerializedName("r16Count")
    private String r16Count;
    @SerializedName("win5Count")
    private String win5Count;
    @SerializedName("win10Count")
    private String win10Count;

    public String getWinCount() {
        return winCount;
    }

    public String getR1Count() {
        return r1Count;
    }

    public String getR16Count() {
        return r16Count;
    }

    public String getWin5Count() {
        return win5Count;
    }

    public String getWin10Count() {
        return win10Count;
    }

}
