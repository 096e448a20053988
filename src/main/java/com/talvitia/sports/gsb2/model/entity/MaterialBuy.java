/*
 * Purchase record in which every field, prices included, is a String. Every getter passes its
 * field through ValueUtils.nonNullString, while setters store values as given, including null.
 * Callers therefore read through the getters, and any numeric use of price or actualPrice means
 * parsing the text.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

public class MaterialBuy {
    /**
     * price and actualPrice are kept apart, so a purchase can carry two different amounts. Both
     * are text.
     */
    private String actualPrice;
    private String createdBy;
    private String createdDate;
    private String id;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String nickName;
    private String payType;
    private String price;
    private String prophecyId;
    private String type;
    private String userId;

    public String getActualPrice() {
        // The same nonNullString wrapping is used by all twelve getters, so their null handling
        // can change in one place.
        return ValueUtils.nonNullString(this.actualPrice);
    }

    public String getCreatedBy() {
        return ValueUtils.nonNullString(this.createdBy);
    }

    public String getCreatedDate() {
        return ValueUtils.nonNullString(this.createdDate);
    }

    public String getId() {
        return ValueUtils.nonNullString(this.id);
    }

    public String getLastModifiedBy() {
        return ValueUtils.nonNullString(this.lastModifiedBy);
    }

    public String getLastModifiedDate() {
        return ValueUtils.nonNullString(this.lastModifiedDate);
    }

    public String getNickName() {
        return ValueUtils.nonNullString(this.nickName);
    }

    public String getPayType() {
        return ValueUtils.nonNullString(this.payType);
    }

    public String getPrice() {
        return ValueUtils.nonNullString(this.price);
    }

    public String getProphecyId() {
        return ValueUtils.nonNullString(this.prophecyId);
    }

    public String getType() {
        return ValueUtils.nonNullString(this.type);
    }

    public String getUserId() {
        return ValueUtils.nonNullString(this.userId);
    }

    /**
     * Stores the value unchanged. Null handling happens only on read.
     */
    public void setActualPrice(String str) {
        this.actualPrice = str;
    }

    public void setCreatedBy(String str) {
        this.createdBy = str;
    }

    public void setCreatedDate(String str) {
        this.createdDate = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setLastModifiedBy(String str) {
        this.lastModifiedBy = str;
    }

    public void setLastModifiedDate(String str) {
        this.lastModifiedDate = str;
    }

    public void setNickName(String str) {
        this.nickName = str;
    }

    public void setPayType(String str) {
        this.payType = str;
    }

    public void setPrice(String str) {
        this.price = str;
    }

    public void setProphecyId(String str) {
        this.prophecyId = str;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }
}
