package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

/**
 * The middle block of the e-sports data header: both teams' description lines; showCenter says
 * whether the block is shown.
 */
public class MatchDescRes {
    @SerializedName("host")
    private MatchDesc host;
    @SerializedName("away")
    private MatchDesc away;
    @SerializedName("showCenter")
    private boolean showCenter = true;

    public MatchDesc getHost() {
        return host;
    }

    public MatchDesc getAway() {
        return away;
    }

    public boolean isShowCenter() {
        return showCenter;
    }
}
