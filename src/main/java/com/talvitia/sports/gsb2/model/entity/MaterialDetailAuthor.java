package com.talvitia.sports.gsb2.model.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The expert who published a tip, as tip lists and the tip detail send it under "authorVo": who
 * he is, his platform and level labels and his record (this week's tips and wins, hit rate, red
 * streak). The numbers come as text.
 */
public class MaterialDetailAuthor implements Serializable {

    @SerializedName("userId")
    private String userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("platformLabel")
    private String platformLabel;
    @SerializedName("levelLabel")
    private String levelLabel;
    @SerializedName("continuousRed")
    private String continuousRed;
    @SerializedName("weekNum")
    private String weekNum;
    @SerializedName("weekWinCount")
    private String weekWinCount;
    @SerializedName("weekWin")
    private String weekWin;
    @SerializedName("weekResponseRate")
    private String weekResponseRate;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getPlatformLabel() {
        return platformLabel;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public String getContinuousRed() {
        return continuousRed;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public String getWeekWinCount() {
        return weekWinCount;
    }

    public String getWeekWin() {
        return weekWin;
    }

    public String getWeekResponseRate() {
        return weekResponseRate;
    }
}
