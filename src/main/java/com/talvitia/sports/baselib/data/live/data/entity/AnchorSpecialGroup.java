package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.data.bean.LevelComparable;
import java.util.List;

/**
 * The special-recommendation row of the live recommend page (row type 2, after the banner).
 */
public class AnchorSpecialGroup implements LevelComparable {

    @SerializedName("specials")
    private List<AnchorSpecial> specials;

    public AnchorSpecialGroup() {
    }

    public List<AnchorSpecial> getSpecials() {
        return specials;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLevel() {
        return 2;
    }
}
