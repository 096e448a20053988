package com.talvitia.sports.gsb3.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One player row of a Dota/LoL game's result (hero, spells, items, runes, K/D/A, gold, damage), or the team summary row the list adds above them.
 */
public class DotaOutsPlayer implements MultiItemEntity {
    @SerializedName("playerCnName")
    private String playerCnName;
    @SerializedName("playerEnName")
    private String playerEnName;
    @SerializedName("heroImg")
    private String heroImg;
    @SerializedName("summonerSpellsOneImg")
    private String summonerSpellsOneImg;
    @SerializedName("summonerSpellsTwoImg")
    private String summonerSpellsTwoImg;
    @SerializedName("equipmentImgList")
    private List<String> equipmentImgList;
    @SerializedName("playerRuneList")
    private List<PlayerRune> playerRuneList;
    @SerializedName("statKill")
    private String statKill;
    @SerializedName("statDeath")
    private String statDeath;
    @SerializedName("statAssists")
    private String statAssists;
    @SerializedName("statGold")
    private String statGold;
    @SerializedName("statGoldPerMin")
    private String statGoldPerMin;
    @SerializedName("statXpPerMin")
    private String statXpPerMin;
    @SerializedName("statLevel")
    private String statLevel;
    @SerializedName("statHeroDamage")
    private String statHeroDamage;
    @SerializedName("statKillSoldier")
    private String statKillSoldier;
    @SerializedName("statKillSelfSoldier")
    private String statKillSelfSoldier;
    @SerializedName("kda")
    private String kda;
    @SerializedName("participationRate")
    private String participationRate;
    @SerializedName("bear")
    private String bear;
    @SerializedName("camp")
    private int camp;
    private transient boolean win;
    private transient boolean hostFlag;
    private transient boolean expandSub;
    private transient int itemType;

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public String getHeroImg() {
        return heroImg;
    }

    public String getSummonerSpellsOneImg() {
        return summonerSpellsOneImg;
    }

    public String getSummonerSpellsTwoImg() {
        return summonerSpellsTwoImg;
    }

    public List<String> getEquipmentImgList() {
        return equipmentImgList;
    }

    public List<PlayerRune> getPlayerRuneList() {
        return playerRuneList;
    }

    public String getStatKill() {
        return statKill;
    }

    public void setStatKill(String statKill) {
        this.statKill = statKill;
    }

    public String getStatDeath() {
        return statDeath;
    }

    public void setStatDeath(String statDeath) {
        this.statDeath = statDeath;
    }

    public String getStatAssists() {
        return statAssists;
    }

    public void setStatAssists(String statAssists) {
        this.statAssists = statAssists;
    }

    public String getStatGold() {
        return statGold;
    }

    public void setStatGold(String statGold) {
        this.statGold = statGold;
    }

    public String getStatGoldPerMin() {
        return statGoldPerMin;
    }

    public String getStatXpPerMin() {
        return statXpPerMin;
    }

    public String getStatLevel() {
        return statLevel;
    }

    public String getStatHeroDamage() {
        return statHeroDamage;
    }

    public String getStatKillSoldier() {
        return statKillSoldier;
    }

    public String getStatKillSelfSoldier() {
        return statKillSelfSoldier;
    }

    public String getKda() {
        return kda;
    }

    public String getParticipationRate() {
        return participationRate;
    }

    public String getBear() {
        return bear;
    }

    public int getCamp() {
        return camp;
    }

    public void setCamp(int camp) {
        this.camp = camp;
    }

    public boolean isWin() {
        return win;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    public boolean isExpandSub() {
        return expandSub;
    }

    public void setExpandSub(boolean expandSub) {
        this.expandSub = expandSub;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
