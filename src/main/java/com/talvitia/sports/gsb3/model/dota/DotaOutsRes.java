package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One team's result in a Dota/LoL game: its camp, whether it won, and its players.
 */
public class DotaOutsRes {
    @SerializedName("teamId")
    private String teamId;
    @SerializedName("camp")
    private int camp;
    @SerializedName("win")
    private boolean win;
    @SerializedName("mobaBattlePlayers")
    private List<DotaOutsPlayer> mobaBattlePlayers;

    public String getTeamId() {
        return teamId;
    }

    public int getCamp() {
        return camp;
    }

    public boolean isWin() {
        return win;
    }

    public List<DotaOutsPlayer> getMobaBattlePlayers() {
        return mobaBattlePlayers;
    }
}
