package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;

/**
 * One hero banned or picked in a Dota/LoL game: the team (1 host, 2 away), ban or pick, the order and the hero.
 */
public class DotaBanPick {
    @SerializedName("team")
    private int team;
    @SerializedName("type")
    private int type;
    @SerializedName("order")
    private int order;
    @SerializedName("heroName")
    private String heroName;
    @SerializedName("heroImg")
    private String heroImg;

    public int getTeam() {
        return team;
    }

    public int getType() {
        return type;
    }

    public int getOrder() {
        return order;
    }

    public String getHeroName() {
        return heroName;
    }

    public String getHeroImg() {
        return heroImg;
    }
}
