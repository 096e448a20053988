package com.talvitia.sports.baselib.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MatchRes {

    @SerializedName("finish")
    private List<MatchItem> finish;
    @SerializedName("going")
    private List<MatchItem> going;
    @SerializedName("uncoming")
    private List<MatchItem> uncoming;

    public MatchRes() {
    }

    public List<MatchItem> getFinish() {
        return finish;
    }

    public List<MatchItem> getGoing() {
        return going;
    }

    public List<MatchItem> getUncoming() {
        return uncoming;
    }
}
