package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class PlayerTransferShort {

    @SerializedName("playerCnName")
    private String playerCnName;
    @SerializedName("playerPicUrl")
    private String playerPicUrl;
    @SerializedName("transferFee")
    private Float transferFee;
    @SerializedName("transferFeeUnit")
    private String transferFeeUnit;
    @SerializedName("transferTeamLogoUrl")
    private String transferTeamLogoUrl;
    @SerializedName("transferType")
    private int transferType;

    public PlayerTransferShort() {
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public Float getTransferFee() {
        return transferFee;
    }

    public String getTransferFeeUnit() {
        return transferFeeUnit;
    }

    public String getTransferTeamLogoUrl() {
        return transferTeamLogoUrl;
    }

    public int getTransferType() {
        return transferType;
    }
}
