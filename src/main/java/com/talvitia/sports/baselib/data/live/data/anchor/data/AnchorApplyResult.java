package com.talvitia.sports.baselib.data.live.data.anchor.data;

import com.google.gson.annotations.SerializedName;

public class AnchorApplyResult {

    @SerializedName("reason")
    private String reason;
    @SerializedName("remark")
    private String remark;
    @SerializedName("type")
    private String type;

    public AnchorApplyResult() {
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }
}
