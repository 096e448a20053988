/*
 * A player's profile, mapped from JSON by Gson, with two helpers that build display strings from
 * raw values and fall back to "-" when a value is missing.
 */
package com.talvitia.sports.baselib.api.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BasketBallPlayerInfo {
    /**
     * age, ballAge, draftPick and draftRound are ints that stay 0 when their keys are absent,
     * while height, weight and market value arrive as text.
     */
    @SerializedName("age")
    public int age;
    @SerializedName("ballAge")
    public int ballAge;
    @SerializedName("birthdate")
    public String birthdate;
    @SerializedName("birthplace")
    public String birthplace;
    @SerializedName("cnPlayerName")
    public String cnPlayerName;
    @SerializedName("cnTeamName")
    public String cnTeamName;
    @SerializedName("college")
    public String college;
    @SerializedName("countryLogo")
    public String countryLogo;
    @SerializedName("draftPick")
    public int draftPick;
    @SerializedName("draftRound")
    public int draftRound;
    @SerializedName("draftTeamName")
    public String draftTeamName;
    @SerializedName("draftYear")
    public String draftYear;
    @SerializedName("enPlayerName")
    public String enPlayerName;
    @SerializedName("enTeamName")
    public String enTeamName;
    @SerializedName("height")
    public String height;
    @SerializedName("highSchool")
    public String highSchool;
    @SerializedName("id")
    public long id;
    @SerializedName("marketvalue")
    public String marketvalue;
    @SerializedName("marketvalueUnit")
    public String marketvalueUnit;
    @SerializedName("nationality")
    public String nationality;
    @SerializedName("playerLogo")
    public String playerLogo;
    @SerializedName("position")
    public String position;
    @SerializedName("shirtNumber")
    public String shirtNumber;
    @SerializedName("teamId")
    public long teamId;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("weight")
    public String weight;

    public String getBodyHeightOrBodyWeight() {
        // Both halves are always returned, joined by "/": height "198" and weight "100" give
        // "198cm/100kg", and an empty height gives "-cm/100kg". Values are appended as given, with
        // no check that they are numbers.
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(this.height)) {
            sb.append(this.height);
            sb.append("cm");
        } else {
            sb.append("-cm");
        }
        sb.append("/");
        if(!TextUtils.isEmpty(this.weight)) {
            sb.append(this.weight);
            sb.append("kg");
        } else {
            sb.append("-kg");
        }
        return sb.toString();
    }

    public String getSalary() {
        // The unit is appended only after a non-empty value, so value "1200" with unit "k" gives
        // "1200k". A unit with no value gives "-", and so does no value at all.
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(this.marketvalue)) {
            sb.append(this.marketvalue);
        }
        if(sb.length() != 0 && !TextUtils.isEmpty(this.marketvalueUnit)) {
            sb.append(this.marketvalueUnit);
        }
        if(sb.length() == 0) {
            sb.append("-");
        }
        return sb.toString();
    }
}
