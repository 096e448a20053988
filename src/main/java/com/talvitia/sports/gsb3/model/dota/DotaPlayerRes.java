package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The players of one lineup position (1 to 5) in the Dota player comparison.
 */
public class DotaPlayerRes {
    @SerializedName("position")
    private int position;
    @SerializedName("players")
    private List<DotaPlayer> players;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<DotaPlayer> getPlayers() {
        return players;
    }

    public void setPlayers(List<DotaPlayer> players) {
        this.players = players;
    }
}
