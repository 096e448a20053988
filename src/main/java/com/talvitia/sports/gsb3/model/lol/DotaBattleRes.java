package com.talvitia.sports.gsb3.model.lol;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One team's lineup of a Dota/LoL game.
 */
public class DotaBattleRes {
    @SerializedName("teamId")
    private String teamId;
    @SerializedName("mobaMatchLineupVO")
    private List<DotaBattle> mobaMatchLineupVO;

    public String getTeamId() {
        return teamId;
    }

    public List<DotaBattle> getMobaMatchLineupVO() {
        return mobaMatchLineupVO;
    }
}
