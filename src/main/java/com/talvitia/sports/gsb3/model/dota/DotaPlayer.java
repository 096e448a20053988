package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;

/**
 * One player's statistics in the Dota player comparison (side 1 host, 2 away).
 */
public class DotaPlayer {
    @SerializedName("side")
    private int side;
    @SerializedName("playerName")
    private String playerName;
    @SerializedName("playerPicUrl")
    private String playerPicUrl;
    @SerializedName("kpr")
    private String kpr;
    @SerializedName("dpr")
    private String dpr;
    @SerializedName("xpm")
    private String xpm;
    @SerializedName("gpm")
    private String gpm;
    @SerializedName("kda")
    private String kda;
    @SerializedName("warRate")
    private String warRate;
    @SerializedName("warScore")
    private String warScore;
    @SerializedName("goldPer")
    private String goldPer;
    @SerializedName("goldDamageRate")
    private String goldDamageRate;
    @SerializedName("soldierGoldPer")
    private String soldierGoldPer;
    @SerializedName("soldier")
    private String soldier;
    @SerializedName("selfSoldier")
    private String selfSoldier;
    @SerializedName("jungleNum")
    private String jungleNum;
    @SerializedName("clearEyes")
    private String clearEyes;
    @SerializedName("activeNum")
    private String activeNum;
    @SerializedName("prop")
    private String prop;
    @SerializedName("battleDamage")
    private String battleDamage;
    @SerializedName("teamBearDamageRate")
    private String teamBearDamageRate;
    @SerializedName("damageScore")
    private String damageScore;
    @SerializedName("growthScore")
    private String growthScore;
    @SerializedName("aliveScore")
    private String aliveScore;
    @SerializedName("pushOnsScore")
    private String pushOnsScore;

    public int getSide() {
        return side;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getKpr() {
        return kpr;
    }

    public String getDpr() {
        return dpr;
    }

    public String getXpm() {
        return xpm;
    }

    public String getGpm() {
        return gpm;
    }

    public String getKda() {
        return kda;
    }

    public String getWarRate() {
        return warRate;
    }

    public String getWarScore() {
        return warScore;
    }

    public String getGoldPer() {
        return goldPer;
    }

    public String getGoldDamageRate() {
        return goldDamageRate;
    }

    public String getSoldierGoldPer() {
        return soldierGoldPer;
    }

    public String getSoldier() {
        return soldier;
    }

    public String getSelfSoldier() {
        return selfSoldier;
    }

    public String getJungleNum() {
        return jungleNum;
    }

    public String getClearEyes() {
        return clearEyes;
    }

    public String getActiveNum() {
        return activeNum;
    }

    public String getProp() {
        return prop;
    }

    public String getBattleDamage() {
        return battleDamage;
    }

    public String getTeamBearDamageRate() {
        return teamBearDamageRate;
    }

    public String getDamageScore() {
        return damageScore;
    }

    public String getGrowthScore() {
        return growthScore;
    }

    public String getAliveScore() {
        return aliveScore;
    }

    public String getPushOnsScore() {
        return pushOnsScore;
    }
}
