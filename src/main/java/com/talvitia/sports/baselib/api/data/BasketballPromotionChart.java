/*
 * Holds one promotion chart as read through Gson: a group id, a season id, the chart's promotionId
 * and a list of BasketballPromotionEntity rows. It only stores values. Each @SerializedName fixes
 * the JSON key, so a Java field can be renamed without changing the wire format.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BasketballPromotionChart {
	@SerializedName("groupId")
    private String groupId;
	@SerializedName("promotionId")
    private Integer promotionId;
	@SerializedName("promotionList")
    private List<BasketballPromotionEntity> promotionList;
    /**
     * promotionListSize is stored separately and is never derived from promotionList or checked
     * against it, so the two can differ. promotionList can also be null while the size holds a
     * number.
     */
    @SerializedName("promotionListSize")
    private Integer promotionListSize;
    @SerializedName("seasonId")
    private Integer seasonId;

    public String getGroupId() {
        return this.groupId;
    }

    public Integer getPromotionId() {
        return this.promotionId;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it are seen by every holder of
     * this chart. It is null if Gson found no promotionList key.
     */
    public List<BasketballPromotionEntity> getPromotionList() {
        return this.promotionList;
    }

    public Integer getPromotionListSize() {
        return this.promotionListSize;
    }

    public Integer getSeasonId() {
        return this.seasonId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionList(List<BasketballPromotionEntity> promotionList) {
        this.promotionList = promotionList;
    }

    public void setPromotionListSize(Integer promotionListSize) {
        this.promotionListSize = promotionListSize;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }
}
