/*
 * Holds three string values: a price, a pro id and a user id. It is a Serializable holder with no
 * logic, and the price is kept as text rather than a number.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;

public class EventMtlBuyBean implements Serializable {
    private String price;
    private String proId;
    private String userId;

    public String getPrice() {
        return price;
    }

    public String getProId() {
        return proId;
    }

    public String getUserId() {
        return userId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
