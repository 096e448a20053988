/*
 * Holds one hero's statistics row for a player-detail list, with every figure kept as a string.
 * The multi-type adapter reads getItemType to pick a layout, and itemType is 1 unless the int
 * constructor sets another value.
 */
package com.talvitia.sports.gsb3.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayerDetailHeroData implements MultiItemEntity {

    /**
     * Defaults to 1, which both the no-argument constructor and Gson keep unless the JSON carries
     * an "itemType" key.
     */
    public int itemType = 1;

    public String heroId;
    public String heroLogo;
    public String heroName;
    public String adWR;
    public String timeCount;
    public String playCount;
    public String winNum;
    public String loseNum;
    public String firstBloodsCount;
    public String firstBloodsRate;
    public String teamFirstTowerCount;
    public String teamFirstTowerRate;
    public String teamFiveKillCount;
    public String teamFiveKillRate;
    public String teamTenKillCount;
    public String teamTenKillRate;
    public String kda;
    public String kpr;
    public String dpr;
    public String apr;
    public String aprCount;
    public String kprCount;
    public String dprCount;
    public String ptime;

    public PlayerDetailHeroData() {
    }

    /**
     * Use this constructor to build rows of another type, such as headers, for the same adapter.
     */
    public PlayerDetailHeroData(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
