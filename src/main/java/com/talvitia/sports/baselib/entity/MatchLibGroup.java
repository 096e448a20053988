/*
 * Holds one Gson-mapped group of MatchLib entries together with category, tournament, team and
 * score details for the group. Several flags that MatchLib keeps as booleans or ints are plain
 * ints or strings here, and the boolean getters turn them into true only for the value 1. String
 * getters and getList hand the raw field to ValueUtils helpers instead of returning it directly,
 * while most other fields are public and read straight.
 */
package com.talvitia.sports.baselib.entity;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.List;

/**
 * @ClassName: 关注收藏
 */
public class MatchLibGroup {
    /**
     * Starts at 1, so a group built through the implicit no-arg constructor counts as editable
     * until Gson or code sets another value.
     */
    public int isEdit = 1;
    public int isVisible;
    public boolean isESport;
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("cnName")
    private String cnName;
    public String enName;
    public String cnAlias;
    public String enAlias;
    @SerializedName("logo")
    private String logo;
    public String cityNameEn;
    public long id;
    public int type;
    public int status;
    /**
     * An int here, unlike the boolean isFollow in MatchLib; isFollow() treats only 1 as followed.
     */
    public int isFollow;
    public String statusCode;
    public String startTime;
    public String tournamentId;
    public String logoUrl;
    public String color;
    /**
     * A string here, while MatchLib keeps sportType as an int, so moving the value between the two
     * needs a conversion.
     */
    @SerializedName("sportType")
    private String sportType;
    public int sportId;
    public int statusId;
    public String level;
    public int winner;
    public String description;
    public String endTime;
    public String tournamentName;
    public String priorityLevel;
    public String cityName;
    public String stageId;
    public String matchTime;
    public int tournamentTeamCount;
    public String pricePool;
    public String homeTeamScore;
    public String awayTeamScore;
    public String homeTeamId;
    public String homeTeamLogo;
    public String homeTeamName;
    public String awayTeamId;
    public String awayTeamLogo;
    public String awayTeamName;
    public String bo;
    public String tournamentLogo;
    /**
     * The MatchLib entries that belong to this group, mapped from the JSON key "list".
     */
    @SerializedName("list")
    private List<MatchLib> list;

    public String getCategoryId() {
        return ValueUtils.nonNullString(categoryId);
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCnName() {
        return ValueUtils.nonNullString(cnName);
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }


    public String getLogo() {
        return ValueUtils.nonNullString(logo);
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSportType() {
        return ValueUtils.nonNullString(sportType);
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public boolean getIsEdit() {
        return isEdit == 1;
    }

    public boolean isFollow() {
        return isFollow == 1;
    }

    /**
     * Hands the stored list to ValueUtils.nonNullList rather than returning the field itself.
     */
    public List<MatchLib> getList() {
        return ValueUtils.nonNullList(list);
    }

    public void setList(List<MatchLib> list) {
        this.list = list;
    }
}
