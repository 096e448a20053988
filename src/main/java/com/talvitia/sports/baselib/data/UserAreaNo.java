/*
 * Holds one area entry that Gson reads from JSON: two name strings, a price as a double and an
 * integer state code, each with a getter and a setter.
 */
package com.talvitia.sports.baselib.data;

import com.google.gson.annotations.SerializedName;

public class UserAreaNo {

    @SerializedName("zhName")
    private String zhName;
    @SerializedName("enName")
    private String enName;
    /**
     * Keys missing from the JSON leave price at 0.0 and stateCode at 0, which cannot be told apart
     * from a sent zero; the names stay null.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("stateCode")
    private int stateCode;

    public String getEnName() {
        return enName;
    }

    public double getPrice() {
        return price;
    }

    public int getStateCode() {
        return stateCode;
    }

    public String getZhName() {
        return zhName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }
}
