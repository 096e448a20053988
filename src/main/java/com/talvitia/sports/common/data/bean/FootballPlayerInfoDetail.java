package com.talvitia.sports.common.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A football player with his flag and his season statistics: appearances (minutes), goals,
 * assists, shots on target, key passes, dribbles, passes and their success, duels, aerials,
 * clearances, blocks, saves, offsides, fouls suffered and committed, possession lost, cards and
 * dangerous shots.
 */
public class FootballPlayerInfoDetail extends FootballPlayerInfo {

    @SerializedName("countryPicUrl")
    private String countryPicUrl;
    @SerializedName("chuChangFZ")
    private String chuChangFZ;
    @SerializedName("jinQiu")
    private String jinQiu;
    @SerializedName("zhuGong")
    private String zhuGong;
    @SerializedName("sheMenSheZheng")
    private String sheMenSheZheng;
    @SerializedName("guanJianChuanQiu")
    private String guanJianChuanQiu;
    @SerializedName("panDaiOrSuccess")
    private String panDaiOrSuccess;
    @SerializedName("chuQiu")
    private String chuQiu;
    @SerializedName("chuanQiuOrSuccess")
    private String chuanQiuOrSuccess;
    @SerializedName("duiKangOrSuccess")
    private String duiKangOrSuccess;
    @SerializedName("zhengDinOrSuccess")
    private String zhengDinOrSuccess;
    @SerializedName("jieWei")
    private String jieWei;
    @SerializedName("lanJie")
    private String lanJie;
    @SerializedName("puJiu")
    private String puJiu;
    @SerializedName("yueWei")
    private String yueWei;
    @SerializedName("fanGuiEd")
    private String fanGuiEd;
    @SerializedName("fanGui")
    private String fanGui;
    @SerializedName("lostQiuQuan")
    private String lostQiuQuan;
    @SerializedName("yellow")
    private String yellow;
    @SerializedName("red")
    private String red;
    @SerializedName("weiXianSheMen")
    private String weiXianSheMen;

    public String getCountryPicUrl() {
        return countryPicUrl;
    }

    public String getChuChangFZ() {
        return chuChangFZ;
    }

    public String getJinQiu() {
        return jinQiu;
    }

    public String getZhuGong() {
        return zhuGong;
    }

    public String getSheMenSheZheng() {
        return sheMenSheZheng;
    }

    public String getGuanJianChuanQiu() {
        return guanJianChuanQiu;
    }

    public String getPanDaiOrSuccess() {
        return panDaiOrSuccess;
    }

    public String getChuQiu() {
        return chuQiu;
    }

    public String getChuanQiuOrSuccess() {
        return chuanQiuOrSuccess;
    }

    public String getDuiKangOrSuccess() {
        return duiKangOrSuccess;
    }

    public String getZhengDinOrSuccess() {
        return zhengDinOrSuccess;
    }

    public String getJieWei() {
        return jieWei;
    }

    public String getLanJie() {
        return lanJie;
    }

    public String getPuJiu() {
        return puJiu;
    }

    public String getYueWei() {
        return yueWei;
    }

    public String getFanGuiEd() {
        return fanGuiEd;
    }

    public String getFanGui() {
        return fanGui;
    }

    public String getLostQiuQuan() {
        return lostQiuQuan;
    }

    public String getYellow() {
        return yellow;
    }

    public String getRed() {
        return red;
    }

    public String getWeiXianSheMen() {
        return weiXianSheMen;
    }
}
