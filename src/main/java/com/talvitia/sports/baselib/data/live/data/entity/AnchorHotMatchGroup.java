package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.data.bean.LevelComparable;
import java.util.List;

/**
 * The hot-match row of the live recommend page (row type 13, after the banner and the specials).
 */
public class AnchorHotMatchGroup implements LevelComparable {

    @SerializedName("hotMatchs")
    private List<AnchorHotMatch> hotMatchs;

    public AnchorHotMatchGroup() {
    }

    public AnchorHotMatchGroup(List<AnchorHotMatch> hotMatchs) {
        this.hotMatchs = hotMatchs;
    }

    public List<AnchorHotMatch> getHotMatchs() {
        return hotMatchs;
    }

    @Override
    public int getItemType() {
        return 13;
    }

    @Override
    public int getLevel() {
        return 3;
    }
}
