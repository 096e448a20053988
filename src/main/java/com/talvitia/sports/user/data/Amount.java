package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

/**
 * The user's wallet balance with the hint text the recharge screen shows under it.
 */
public class Amount {

    @SerializedName("balance")
    public double balance;
    @SerializedName("description")
    private String description;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getDescription() {
        return description;
    }
}
