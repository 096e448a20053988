package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class RoundItem {

    @SerializedName("round")
    public String round;

    public RoundItem() {
    }
}
