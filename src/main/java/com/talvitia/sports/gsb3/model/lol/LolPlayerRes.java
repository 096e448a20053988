package com.talvitia.sports.gsb3.model.lol;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The players of one lineup position in the LoL player comparison (home and away).
 */
public class LolPlayerRes {
    @SerializedName("position")
    private int position;
    @SerializedName("home")
    private List<LolPlayer> home;
    @SerializedName("away")
    private List<LolPlayer> away;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<LolPlayer> getHome() {
        return home;
    }

    public void setHome(List<LolPlayer> home) {
        this.home = home;
    }

    public List<LolPlayer> getAway() {
        return away;
    }

    public void setAway(List<LolPlayer> away) {
        this.away = away;
    }
}
