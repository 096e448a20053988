package com.talvitia.sports.common.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A football referee: photo, flag, name, nationality, age and role, and his yellow and red cards
 * per game. Values come as text; a missing one may read "null".
 */
public class FootballJudgeInfo {

    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("countryPicUrl")
    private String countryPicUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("nationality")
    private String nationality;
    @SerializedName("age")
    private String age;
    @SerializedName("identity")
    private String identity;
    @SerializedName("yellowCardsPerGame")
    private String yellowCardsPerGame;
    @SerializedName("redCardsPerGame")
    private String redCardsPerGame;

    public String getPicUrl() {
        return picUrl;
    }

    public String getCountryPicUrl() {
        return countryPicUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getAge() {
        return age;
    }

    public String getIdentity() {
        return identity;
    }

    public String getYellowCardsPerGame() {
        return yellowCardsPerGame;
    }

    public String getRedCardsPerGame() {
        return redCardsPerGame;
    }
}
