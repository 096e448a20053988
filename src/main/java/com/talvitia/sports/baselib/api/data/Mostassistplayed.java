package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * The team's player with the most assists in the season: name, count and its unit.
 */
public class Mostassistplayed {
    @SerializedName("playername")
    private String playername;
    @SerializedName("eventnum")
    private int eventnum;
    @SerializedName("eventnumunit")
    private String eventnumunit;

    public String getPlayername() {
        return playername;
    }

    public int getEventnum() {
        return eventnum;
    }

    public String getEventnumunit() {
        return eventnumunit;
    }
}
