/*
 * Carries a match id with one event list for the host side and one for the guest side, each event
 * being an id and a time; toString prints the nested lists through EventBean.toString.
 */
package com.talvitia.sports.baselib.data.match;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 比赛基础事件数据
 */
public class MatchEventBean {
    @SerializedName(value = "matchId")
    public int matchId;
    @SerializedName(value = "hostEvents")
    public List<EventBean> hostEvents;
    @SerializedName(value = "guestEvents")
    public List<EventBean> guestEvents;

    @Override
    public String toString() {
        return "MatchEventBean{" +
                "matchId=" + matchId +
                ", hostEvents=" + hostEvents +
                ", guestEvents=" + guestEvents +
                '}';
    }

    /**
     * Has no SerializedName, so Gson reads the keys "eventId" and "time"; the lists above stay
     * null if their keys are absent.
     */
    public static class EventBean {
        public int eventId;
        public int time;

        @Override
        public String toString() {
            return "EventBean{" +
                    "eventId=" + eventId +
                    ", time=" + time +
                    '}';
        }
    }
}
