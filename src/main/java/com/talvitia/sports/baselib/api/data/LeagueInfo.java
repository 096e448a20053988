/*
 * Holds one league's descriptive fields, filled from JSON through the Gson names on each field,
 * with plain getters and setters and a toString that prints most of them. The counts, IDs and type
 * fields all arrive as strings, except isHost and isFollow, which are ints.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

public class LeagueInfo {
    @SerializedName("id")
    private String id;
    @SerializedName("categoryId")
    private String categoryId;
    /**
     * Kept as a String, not an int, so comparing it with an int sport ID such as the one
     * JsonDataCache keys by needs parsing.
     */
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("currentSeasonId")
    private String currentSeasonId;
    @SerializedName("cnName")
    private String cnName;
    @SerializedName("enName")
    private String enName;
    @SerializedName("cnAlias")
    private String cnAlias;
    @SerializedName("enAlias")
    private String enAlias;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("type")
    private String type;
    @SerializedName("isHost")
    private int isHost;
    @SerializedName("periodType")
    private String periodType;
    /**
     * The JSON key isFollow maps to the field followFlag, so getFollowFlag and setFollowFlag are
     * its accessors; as a primitive int it stays 0 when the key is absent.
     */
    @SerializedName("isFollow")
    private int followFlag;
    /**
     * Counts arrive as strings; teamNum, playerNum and playerValue are read through
     * ValueUtils.nonNullString, while every other getter returns its field as stored.
     */
    @SerializedName("teamNum")
    private String teamNum;
    @SerializedName("playerNum")
    private String playerNum;
    @SerializedName("playerValue")
    private String playerValue;

    /**
     * Stored and exposed through its getter but left out of toString, as are isHost and
     * foreignNum.
     */
    @SerializedName("leagueColor")
    private String leagueColor;
    @SerializedName("foreignNum")
    private String foreignNum;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public String getCurrentSeasonId() {
        return currentSeasonId;
    }

    public String getEnAlias() {
        return enAlias;
    }

    public String getEnName() {
        return enName;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    public String getForeignNum() {
        return foreignNum;
    }

    public String getId() {
        return id;
    }

    public int getIsHost() {
        return isHost;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPeriodType() {
        return periodType;
    }

    public String getPlayerNum() {
        return ValueUtils.nonNullString(playerNum);
    }

    public String getPlayerValue() {
        return ValueUtils.nonNullString(playerValue);
    }

    public String getSportId() {
        return sportId;
    }

    public String getTeamNum() {
        return ValueUtils.nonNullString(teamNum);
    }

    public String getType() {
        return type;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setCurrentSeasonId(String currentSeasonId) {
        this.currentSeasonId = currentSeasonId;
    }

    public void setEnAlias(String enAlias) {
        this.enAlias = enAlias;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }

    public void setForeignNum(String foreignNum) {
        this.foreignNum = foreignNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHost(int isHost) {
        this.isHost = isHost;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public void setPlayerNum(String playerNum) {
        this.playerNum = playerNum;
    }

    public void setPlayerValue(String playerValue) {
        this.playerValue = playerValue;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTeamNum(String teamNum) {
        this.teamNum = teamNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Quotes most string fields but prints followFlag, teamNum and playerNum without quotes, so a
     * null count shows as null while a null quoted field shows as 'null'.
     */
    @Override
    public String toString() {
        return "LeagueInfo{" +
                "id='" + id + '\'' +
                ", sportId='" + sportId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", currentSeasonId='" + currentSeasonId + '\'' +
                ", cnName='" + cnName + '\'' +
                ", cnAlias='" + cnAlias + '\'' +
                ", enName='" + enName + '\'' +
                ", enAlias='" + enAlias + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", type='" + type + '\'' +
                ", periodType='" + periodType + '\'' +
                ", followFlag=" + followFlag +
                ", teamNum=" + teamNum +
                ", playerNum=" + playerNum +
                ", playerValue='" + playerValue + '\'' +
                '}';
    }
}
