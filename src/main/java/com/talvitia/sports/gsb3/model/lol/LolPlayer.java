package com.talvitia.sports.gsb3.model.lol;

import com.google.gson.annotations.SerializedName;

/**
 * One player in the LoL player comparison: profile and statistics (status orders the list, then playerId).
 */
public class LolPlayer {
    @SerializedName("playerId")
    private long playerId;
    @SerializedName("status")
    private int status;
    @SerializedName("playerName")
    private String playerName;
    @SerializedName("playerPicUrl")
    private String playerPicUrl;
    @SerializedName("alias")
    private String alias;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("country")
    private String country;
    @SerializedName("division")
    private String division;
    @SerializedName("kpr")
    private String kpr;
    @SerializedName("dpr")
    private String dpr;
    @SerializedName("apr")
    private String apr;
    @SerializedName("kills")
    private String kills;
    @SerializedName("death")
    private String death;
    @SerializedName("assists")
    private String assists;
    @SerializedName("damageRate")
    private String damageRate;
    @SerializedName("damage")
    private String damage;
    @SerializedName("damageAvg")
    private String damageAvg;
    @SerializedName("damageMin")
    private String damageMin;
    @SerializedName("bearDamage")
    private String bearDamage;
    @SerializedName("bearDamageAvg")
    private String bearDamageAvg;
    @SerializedName("bearDamageMin")
    private String bearDamageMin;
    @SerializedName("soldierAvg")
    private String soldierAvg;
    @SerializedName("soldierMin")
    private String soldierMin;
    @SerializedName("goldPer")
    private String goldPer;
    @SerializedName("goldPerAvg")
    private String goldPerAvg;
    @SerializedName("goldPerMin")
    private String goldPerMin;
    @SerializedName("warRate")
    private String warRate;
    @SerializedName("win")
    private String win;
    @SerializedName("lose")
    private String lose;
    @SerializedName("games")
    private String games;

    public long getPlayerId() {
        return playerId;
    }

    public int getStatus() {
        return status;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getAlias() {
        return alias;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCountry() {
        return country;
    }

    public String getDivision() {
        return division;
    }

    public String getKpr() {
        return kpr;
    }

    public String getDpr() {
        return dpr;
    }

    public String getApr() {
        return apr;
    }

    public String getKills() {
        return kills;
    }

    public String getDeath() {
        return death;
    }

    public String getAssists() {
        return assists;
    }

    public String getDamageRate() {
        return damageRate;
    }

    public String getDamage() {
        return damage;
    }

    public String getDamageAvg() {
        return damageAvg;
    }

    public String getDamageMin() {
        return damageMin;
    }

    public String getBearDamage() {
        return bearDamage;
    }

    public String getBearDamageAvg() {
        return bearDamageAvg;
    }

    public String getBearDamageMin() {
        return bearDamageMin;
    }

    public String getSoldierAvg() {
        return soldierAvg;
    }

    public String getSoldierMin() {
        return soldierMin;
    }

    public String getGoldPer() {
        return goldPer;
    }

    public String getGoldPerAvg() {
        return goldPerAvg;
    }

    public String getGoldPerMin() {
        return goldPerMin;
    }

    public String getWarRate() {
        return warRate;
    }

    public String getWin() {
        return win;
    }

    public String getLose() {
        return lose;
    }

    public String getGames() {
        return games;
    }
}
