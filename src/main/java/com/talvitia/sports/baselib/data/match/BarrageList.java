package com.talvitia.sports.baselib.data.match;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BarrageList {

    @SerializedName("props")
    private List<LivePackData> props;

    public BarrageList() {
    }

    public List<LivePackData> getProps() {
        return props;
    }
}
