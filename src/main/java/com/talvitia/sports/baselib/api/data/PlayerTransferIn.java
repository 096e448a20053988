package com.talvitia.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class PlayerTransferIn implements MultiItemEntity {

    @SerializedName("itemType")
    private int itemType;
    @SerializedName("playerCnName")
    private String playerCnName;
    @SerializedName("playerHeight")
    private String playerHeight;
    @SerializedName("playerPicUrl")
    private String playerPicUrl;
    @SerializedName("playerPosition")
    private String playerPosition;
    @SerializedName("playerWeight")
    private String playerWeight;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("transferFee")
    private Float transferFee;
    @SerializedName("transferFeeUnit")
    private String transferFeeUnit;
    @SerializedName("transferTeamCnAlias")
    private String transferTeamCnAlias;
    @SerializedName("transferType")
    private int transferType;
    @SerializedName("typeName")
    private String typeName;
    @SerializedName("uIType")
    private int uIType;

    public PlayerTransferIn() {
    }

    /** The row kind the transfer list draws: 1 a direction's header (set by the screen), 2 a transfer. */
    public int getItemType() {
        return uIType;
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerHeight() {
        return playerHeight;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getPlayerPosition() {
        return playerPosition;
    }

    public String getPlayerWeight() {
        return playerWeight;
    }

    public String getStartTime() {
        return startTime;
    }

    public Float getTransferFee() {
        return transferFee;
    }

    public String getTransferFeeUnit() {
        return transferFeeUnit;
    }

    public String getTransferTeamCnAlias() {
        return transferTeamCnAlias;
    }

    public int getTransferType() {
        return transferType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTransferFee(Float transferFee) {
        this.transferFee = transferFee;
    }

    public void setTransferFeeUnit(String transferFeeUnit) {
        this.transferFeeUnit = transferFeeUnit;
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    public void setUIType(int uIType) {
        this.uIType = uIType;
    }
}
