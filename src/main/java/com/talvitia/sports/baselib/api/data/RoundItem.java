package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoundItem {

    @SerializedName("round")
    public String round;
    @SerializedName("boList")
    public List<String> boList;

    public RoundItem() {
    }
}
