package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a withdrawal: the balance left afterwards.
 */
public class WdData {

    @SerializedName("leftAmount")
    private String leftAmount;

    public String getLeftAmount() {
        return leftAmount;
    }
}
