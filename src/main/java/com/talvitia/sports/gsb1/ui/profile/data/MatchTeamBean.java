package com.talvitia.sports.gsb1.ui.profile.data;

import com.google.gson.annotations.SerializedName;

/**
 * One team of a team ranking: its name, its total and the player the total belongs to.
 */
public class MatchTeamBean {
    @SerializedName("cnName")
    public String cnName;
    @SerializedName("total")
    public int total;
    @SerializedName("playerNum")
    public String playerNum;
}
