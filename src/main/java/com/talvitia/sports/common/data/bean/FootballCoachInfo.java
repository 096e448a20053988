package com.talvitia.sports.common.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A football coach as the line-up page shows him: photo, flag, name, nationality, age and role,
 * career span, team logo, and his record (matches, win rate, points). Values come as text; a
 * missing one may read "null".
 */
public class FootballCoachInfo {

    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("countryPicUrl")
    private String countryPicUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("nationality")
    private String nationality;
    @SerializedName("careerStartEnd")
    private String careerStartEnd;
    @SerializedName("age")
    private String age;
    @SerializedName("identity")
    private String identity;
    @SerializedName("teamLogo")
    private String teamLogo;
    @SerializedName("count")
    private String count;
    @SerializedName("wRate")
    private String wRate;
    @SerializedName("score")
    private String score;

    public String getPicUrl() {
        return picUrl;
    }

    public String getCountryPicUrl() {
        return countryPicUrl;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getCareerStartEnd() {
        return careerStartEnd;
    }

    public String getAge() {
        return age;
    }

    public String getIdentity() {
        return identity;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getCount() {
        return count;
    }

    public String getWRate() {
        return wRate;
    }

    public String getScore() {
        return score;
    }
}
