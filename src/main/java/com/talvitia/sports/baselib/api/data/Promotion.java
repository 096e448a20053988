package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * A promotion / qualification zone of a league table (e.g. champions league places), with the
 * color its rows are marked in.
 */
public class Promotion {
    @SerializedName("promotionId")
    private int promotionId;
    @SerializedName("promotionEnName")
    private String promotionEnName;
    @SerializedName("promotionCnName")
    private String promotionCnName;
    @SerializedName("promotionColour")
    private String promotionColour;

    public Promotion() {
    }

    public Promotion(String promotionEnName, String promotionCnName, String promotionColour) {
        this.promotionEnName = promotionEnName;
        this.promotionCnName = promotionCnName;
        this.promotionColour = promotionColour;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public String getPromotionEnName() {
        return promotionEnName;
    }

    public String getPromotionCnName() {
        return promotionCnName == null ? "" : promotionCnName;
    }

    public String getPromotionColour() {
        return promotionColour;
    }
}
