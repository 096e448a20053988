package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;

/**
 * One point of a Dota/LoL game's economy and experience curve: the minute and the host's gold and xp lead.
 */
public class EconomicXp {
    @SerializedName("time")
    private int time;
    @SerializedName("goldDiff")
    private int goldDiff;
    @SerializedName("xpDiff")
    private int xpDiff;

    public int getTime() {
        return time;
    }

    public int getGoldDiff() {
        return goldDiff;
    }

    public int getXpDiff() {
        return xpDiff;
    }
}
