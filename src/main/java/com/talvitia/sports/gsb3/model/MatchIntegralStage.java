package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

/**
 * One stage of an e-sports tournament's knockout chart (its id, names and part).
 */
public class MatchIntegralStage {
    @SerializedName("id")
    private int id;
    @SerializedName("partId")
    private String partId;
    @SerializedName("nameZh")
    private String nameZh;
    @SerializedName("nameEn")
    private String nameEn;
    @SerializedName("partNameZh")
    private String partNameZh;
    @SerializedName("partNameEn")
    private String partNameEn;

    public int getId() {
        return id;
    }

    public String getPartId() {
        return partId;
    }

    public String getNameZh() {
        return nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getPartNameZh() {
        return partNameZh;
    }

    public String getPartNameEn() {
        return partNameEn;
    }
}
