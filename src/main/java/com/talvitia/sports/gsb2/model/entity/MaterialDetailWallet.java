/*
 * Holds wallet and price fields for a detail view, all stored as the strings received. Most
 * getters pass through ValueUtils.nonNullString. topUpBalance and unTopUpBalance are returned raw
 * and may be null, and balance is the one value converted to a number when read.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;

public class MaterialDetailWallet {
    private String actualPrice;
    private String balance;
    private String integral;
    private String payType;
    private String price;
    private String topUpBalance;
    private String unTopUpBalance;
    private String userId;

    public String getActualPrice() {
        return ValueUtils.nonNullString(actualPrice);
    }

    /**
     * Parses the stored string with ParseUtils.parseDouble and divides by 100, so the stored
     * figure is in hundredths of the returned unit; for example, a stored "1234" that parses to
     * 1234.0 comes back as 12.34. The setter takes a String but this getter returns a double, so a
     * set-then-get round trip does not return the same text.
     */
    public double getBalance() {
        return ParseUtils.parseDouble(this.balance) / 100.0d;
    }

    public String getIntegral() {
        return ValueUtils.nonNullString(this.integral);
    }

    public String getPayType() {
        return ValueUtils.nonNullString(payType);
    }

    public String getPrice() {
        return ValueUtils.nonNullString(this.price);
    }

    public String getTopUpBalance() {
        return this.topUpBalance;
    }

    public String getUnTopUpBalance() {
        return this.unTopUpBalance;
    }

    public String getUserId() {
        return ValueUtils.nonNullString(this.userId);
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTopUpBalance(String topUpBalance) {
        this.topUpBalance = topUpBalance;
    }

    public void setUnTopUpBalance(String unTopUpBalance) {
        this.unTopUpBalance = unTopUpBalance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
