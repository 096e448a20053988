package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AnchorSpecialGroup {

    @SerializedName("specials")
    private List<AnchorSpecial> specials;

    public AnchorSpecialGroup() {
    }

    public List<AnchorSpecial> getSpecials() {
        return specials;
    }
}
