/*
 * Basketball team profile with roster averages, stadium, city, coach, founding year, a message and
 * a player count. The fields are package-private behind plain getters and setters, so code in this
 * package can also read them directly. Unlike several sibling models, it is not Serializable and
 * carries no @SerializedName annotations.
 */
package com.talvitia.sports.baselib.api.data;

// 篮球-简介-详情
public class TeamBasketSurveyInfo {

    float avgAge;
    float avgHeight;
    float avgWeight;

    String stadiumCnName;
    /**
     * Boxed so the value can be absent. getStadiumCapacity may return null, and assigning that
     * result to an int throws a NullPointerException on unboxing.
     */
    Integer stadiumCapacity;
    String cityCnName;
    String coachCnName;
    /**
     * Kept as a String, so no numeric check or parsing happens here, and comparing years needs
     * parsing first.
     */
    String establishYear;

    String msg;
    int playerNum;

    public float getAvgAge() {
        return avgAge;
    }

    public float getAvgHeight() {
        return avgHeight;
    }

    public float getAvgWeight() {
        return avgWeight;
    }

    public String getCityCnName() {
        return cityCnName;
    }

    public String getCoachCnName() {
        return coachCnName;
    }

    public String getEstablishYear() {
        return establishYear;
    }

    public String getMsg() {
        return msg;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public Integer getStadiumCapacity() {
        return stadiumCapacity;
    }

    public String getStadiumCnName() {
        return stadiumCnName;
    }

    public void setAvgAge(float avgAge) {
        this.avgAge = avgAge;
    }

    public void setAvgHeight(float avgHeight) {
        this.avgHeight = avgHeight;
    }

    public void setAvgWeight(float avgWeight) {
        this.avgWeight = avgWeight;
    }

    public void setCityCnName(String cityCnName) {
        this.cityCnName = cityCnName;
    }

    public void setCoachCnName(String coachCnName) {
        this.coachCnName = coachCnName;
    }

    public void setEstablishYear(String establishYear) {
        this.establishYear = establishYear;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    /**
     * Takes a primitive int that is auto-boxed into the Integer field. This setter can therefore
     * never put null back once a capacity has been set.
     */
    public void setStadiumCapacity(int stadiumCapacity) {
        this.stadiumCapacity = stadiumCapacity;
    }

    public void setStadiumCnName(String stadiumCnName) {
        this.stadiumCnName = stadiumCnName;
    }
}
