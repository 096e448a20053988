package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PlayerTransferSurvery {

    @SerializedName("list")
    private List<PlayerTransferShort> list;
    @SerializedName("playerNum")
    private String playerNum;
    @SerializedName("transferFee")
    private Float transferFee;
    @SerializedName("transferFeeUnit")
    private String transferFeeUnit;

    public PlayerTransferSurvery() {
    }

    public List<PlayerTransferShort> getList() {
        return list;
    }

    public String getPlayerNum() {
        return playerNum;
    }

    public Float getTransferFee() {
        return transferFee;
    }

    public String getTransferFeeUnit() {
        return transferFeeUnit;
    }
}
