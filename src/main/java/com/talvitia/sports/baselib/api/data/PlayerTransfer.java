package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PlayerTransfer {

    @SerializedName("inList")
    private List<PlayerTransferIn> inList;
    @SerializedName("inTransferFee")
    private Float inTransferFee;
    @SerializedName("inTransferFeeUnit")
    private String inTransferFeeUnit;
    @SerializedName("outList")
    private List<PlayerTransferIn> outList;
    @SerializedName("outTransferFee")
    private Float outTransferFee;
    @SerializedName("outTransferFeeUnit")
    private String outTransferFeeUnit;

    public PlayerTransfer() {
    }

    public List<PlayerTransferIn> getInList() {
        return inList;
    }

    public Float getInTransferFee() {
        return inTransferFee;
    }

    public String getInTransferFeeUnit() {
        return inTransferFeeUnit;
    }

    public List<PlayerTransferIn> getOutList() {
        return outList;
    }

    public Float getOutTransferFee() {
        return outTransferFee;
    }

    public String getOutTransferFeeUnit() {
        return outTransferFeeUnit;
    }
}
