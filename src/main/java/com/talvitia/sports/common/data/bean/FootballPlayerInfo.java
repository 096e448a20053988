package com.talvitia.sports.common.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A football player of a line-up: photo, name, nationality, age, height, weight, usual position,
 * shirt number, rating, starts and win rate. Values come as text; a missing one may read "null".
 */
public class FootballPlayerInfo {

    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("nationality")
    private String nationality;
    @SerializedName("age")
    private String age;
    @SerializedName("height")
    private String height;
    @SerializedName("weight")
    private String weight;
    @SerializedName("positionOften")
    private String positionOften;
    @SerializedName("shirtNumber")
    private String shirtNumber;
    @SerializedName("rating")
    private String rating;
    @SerializedName("started")
    private String started;
    @SerializedName("wRate")
    private String wRate;

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getPositionOften() {
        return positionOften;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getRating() {
        return rating;
    }

    public String getStarted() {
        return started;
    }

    public String getWRate() {
        return wRate;
    }
}
