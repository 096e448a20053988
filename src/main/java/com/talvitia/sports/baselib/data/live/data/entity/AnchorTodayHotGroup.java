package com.talvitia.sports.baselib.data.live.data.entity;

import com.talvitia.sports.anchor.AnchorInfo;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.data.bean.LevelComparable;

/**
 * Today's hot anchors of the live recommend page (last in order); the page moves them into its anchor grid.
 */
public class AnchorTodayHotGroup implements LevelComparable {

    @SerializedName("hotAnchors")
    private List<AnchorInfo> hotAnchors;

    public AnchorTodayHotGroup() {
    }

    public AnchorTodayHotGroup(List<AnchorInfo> hotAnchors) {
        this.hotAnchors = hotAnchors;
    }

    public List<AnchorInfo> getHotAnchors() {
        return hotAnchors;
    }

    @Override
    public int getItemType() {
        return 4;
    }

    @Override
    public int getLevel() {
        return 4;
    }
}
