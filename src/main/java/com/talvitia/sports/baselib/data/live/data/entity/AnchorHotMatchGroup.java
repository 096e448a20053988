package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AnchorHotMatchGroup {

    @SerializedName("hotMatchs")
    private List<AnchorHotMatch> hotMatchs;

    public AnchorHotMatchGroup() {
    }

    public List<AnchorHotMatch> getHotMatchs() {
        return hotMatchs;
    }
}
