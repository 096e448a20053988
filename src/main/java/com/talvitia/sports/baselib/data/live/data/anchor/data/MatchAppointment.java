package com.talvitia.sports.baselib.data.live.data.anchor.data;

import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class MatchAppointment {

    @SerializedName("list")
    public List<MatchInfo> list;

    public MatchAppointment() {
    }
}
