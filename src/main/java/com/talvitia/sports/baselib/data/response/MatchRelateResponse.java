package com.talvitia.sports.baselib.data.response;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;

import java.util.List;

/**
 * Matches related to a league or team: those in play and those still to come.
 */
public class MatchRelateResponse {
    @SerializedName("going")
    public List<MatchScheduleListItemBean> going;
    @SerializedName("uncoming")
    public List<MatchScheduleListItemBean> uncoming;

    public List<MatchScheduleListItemBean> getGoing() {
        return going;
    }

    public List<MatchScheduleListItemBean> getUncoming() {
        return uncoming;
    }
}
