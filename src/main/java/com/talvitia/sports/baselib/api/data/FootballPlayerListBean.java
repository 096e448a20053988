package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FootballPlayerListBean {

    @SerializedName("coachName")
    public String coachName;
    @SerializedName("coachPic")
    public String coachPic;
    @SerializedName("list")
    public List<FootballLineupThisMatchData> list;

    public FootballPlayerListBean() {
    }
}
