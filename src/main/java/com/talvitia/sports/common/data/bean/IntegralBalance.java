package com.talvitia.sports.common.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The wallet's current amount as /wallet/currentAmount returns it.
 */
public class IntegralBalance {

    @SerializedName("amount")
    private long amount;
    @SerializedName("currency")
    private String currency;

    @Override
    public String toString() {
        return "IntegralBalance{amount=" + amount + ", currency='" + currency + "'}";
    }
}
