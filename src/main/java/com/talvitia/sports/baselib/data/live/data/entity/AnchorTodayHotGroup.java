package com.talvitia.sports.baselib.data.live.data.entity;

import com.talvitia.sports.anchor.AnchorInfo;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class AnchorTodayHotGroup {

    @SerializedName("hotAnchors")
    private List<AnchorInfo> hotAnchors;

    public AnchorTodayHotGroup() {
    }

    public List<AnchorInfo> getHotAnchors() {
        return hotAnchors;
    }
}
