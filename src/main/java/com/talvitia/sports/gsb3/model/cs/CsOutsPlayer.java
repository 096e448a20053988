package com.talvitia.sports.gsb3.model.cs;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * One player row of a CS map's result (K/D/A, ADR, KAST, first-kill difference, rating, equipment and weapon), or the team title row the list adds above them.
 */
public class CsOutsPlayer implements MultiItemEntity {
    @SerializedName("playerCnName")
    private String playerCnName;
    @SerializedName("playerEnName")
    private String playerEnName;
    @SerializedName("playerPicUrl")
    private String playerPicUrl;
    @SerializedName("kills")
    private String kills;
    @SerializedName("deaths")
    private String deaths;
    @SerializedName("assists")
    private String assists;
    @SerializedName("headshot")
    private String headshot;
    @SerializedName("assistsFlash")
    private String assistsFlash;
    @SerializedName("kdDiff")
    private String kdDiff;
    @SerializedName("adr")
    private String adr;
    @SerializedName("kast")
    private String kast;
    @SerializedName("fkDiff")
    private String fkDiff;
    @SerializedName("rating20")
    private String rating20;
    @SerializedName("helmet")
    private int helmet;
    @SerializedName("kevlar")
    private int kevlar;
    @SerializedName("hasDefusekit")
    private int hasDefusekit;
    @SerializedName("weaponId")
    private int weaponId;
    private transient String title;
    private transient boolean hostFlag;
    private transient int colorIndex;
    private transient int itemType;

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getKills() {
        return kills;
    }

    public String getDeaths() {
        return deaths;
    }

    public String getAssists() {
        return assists;
    }

    public String getHeadshot() {
        return headshot;
    }

    public String getAssistsFlash() {
        return assistsFlash;
    }

    public String getKdDiff() {
        return kdDiff;
    }

    public String getAdr() {
        return adr;
    }

    public String getKast() {
        return kast;
    }

    public String getFkDiff() {
        return fkDiff;
    }

    public String getRating20() {
        return rating20;
    }

    public int getHelmet() {
        return helmet;
    }

    public int getKevlar() {
        return kevlar;
    }

    public int getHasDefusekit() {
        return hasDefusekit;
    }

    public int getWeaponId() {
        return weaponId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
