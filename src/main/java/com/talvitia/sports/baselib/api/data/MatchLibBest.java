/*
 * Gson-mapped entry for one ranked team or player: its id, a name and logo, a team name and logo,
 * three total strings and a rank. Every value is kept as the String received, so no number parsing
 * or formatting happens here. The one non-string field, order, is a float without a SerializedName
 * annotation. It is therefore mapped under its own field name by Gson's default naming and is the
 * one field left out of toString.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLibBest {
    @SerializedName("extraTotal")
    private String extraTotal;
    @SerializedName("logo")
    private String logo;
    @SerializedName("name")
    private String name;
    /**
     * Package-private and unannotated, so Gson reads it from an "order" key if present; it stays
     * 0f otherwise and can also be set through setOrder.
     */
    float order;
    @SerializedName("rank")
    private String rank;
    @SerializedName("teamLogo")
    private String teamLogo;
    @SerializedName("teamName")
    private String teamName;
    @SerializedName("teamOrPlayerId")
    private String teamOrPlayerId;
    @SerializedName("thirdTotal")
    private String thirdTotal;
    @SerializedName("total")
    private String total;


    public MatchLibBest() {
    }

    public String getExtraTotal() {
        return this.extraTotal;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getName() {
        return this.name;
    }

    public float getOrder() {
        return this.order;
    }

    public String getRank() {
        return this.rank;
    }

    public String getTeamLogo() {
        return this.teamLogo;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public String getTeamOrPlayerId() {
        return this.teamOrPlayerId;
    }

    public String getThirdTotal() {
        return this.thirdTotal;
    }

    public String getTotal() {
        return this.total;
    }

    public void setExtraTotal(String extraTotal) {
        this.extraTotal = extraTotal;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamOrPlayerId(String teamOrPlayerId) {
        this.teamOrPlayerId = teamOrPlayerId;
    }

    public void setThirdTotal(String thirdTotal) {
        this.thirdTotal = thirdTotal;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Builds a one-line dump listing the string fields in a fixed order, each wrapped in
        // single quotes and separated by ", ". A null field is appended as the text null, so
        // teamOrPlayerId "7" with a null name starts MatchLibBest{teamOrPlayerId='7', name='null'.
        StringBuilder builder = new StringBuilder();
        builder.append("MatchLibBest{teamOrPlayerId='");
        builder.append(this.teamOrPlayerId);
        builder.append('\'');
        builder.append(", name='");
        builder.append(this.name);
        builder.append('\'');
        builder.append(", logo='");
        builder.append(this.logo);
        builder.append('\'');
        builder.append(", teamLogo='");
        builder.append(this.teamLogo);
        builder.append('\'');
        builder.append(", teamName='");
        builder.append(this.teamName);
        builder.append('\'');
        builder.append(", total='");
        builder.append(this.total);
        builder.append('\'');
        builder.append(", extraTotal='");
        builder.append(this.extraTotal);
        builder.append('\'');
        builder.append(", thirdTotal='");
        builder.append(this.thirdTotal);
        builder.append('\'');
        builder.append(", rank='");
        builder.append(this.rank);
        builder.append('\'');
        // The closing brace goes on after rank, the last field listed; order is never printed.
        builder.append('}');
        return builder.toString();
    }
}
