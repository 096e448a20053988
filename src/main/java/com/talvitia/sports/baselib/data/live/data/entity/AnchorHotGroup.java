package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AnchorHotGroup {

    @SerializedName("hots")
    private List<AnchorHot> hots;
    @SerializedName("titleInfo")
    private TitleInfo titleInfo;

    public AnchorHotGroup() {
    }

    public List<AnchorHot> getHots() {
        return hots;
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    public void setHots(List<AnchorHot> hots) {
        this.hots = hots;
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }
}
