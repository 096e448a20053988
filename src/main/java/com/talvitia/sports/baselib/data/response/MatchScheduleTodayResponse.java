package com.talvitia.sports.baselib.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's schedule in four status groups: not started, in play, finished, and the rest
 * (postponed, cancelled ...). matchIds lists every match in stream order.
 */
public class MatchScheduleTodayResponse {
    @SerializedName("uncoming")
    public MathScheduleTodayResponseItem uncoming;
    @SerializedName("going")
    public MathScheduleTodayResponseItem going;
    @SerializedName("finished")
    public MathScheduleTodayResponseItem finished;
    @SerializedName("unknown")
    public MathScheduleTodayResponseItem unknown;
    @SerializedName("matchIds")
    public ArrayList<Integer> matchIds;

    private transient boolean empty;

    public MatchScheduleTodayResponse() {
    }

    public MatchScheduleTodayResponse(MathScheduleTodayResponseItem uncoming, MathScheduleTodayResponseItem going,
                                      MathScheduleTodayResponseItem finished, MathScheduleTodayResponseItem unknown) {
        this.uncoming = uncoming;
        this.going = going;
        this.finished = finished;
        this.unknown = unknown;
    }

    public MathScheduleTodayResponseItem getUncoming() {
        return uncoming;
    }

    public MathScheduleTodayResponseItem getGoing() {
        return going;
    }

    public MathScheduleTodayResponseItem getFinished() {
        return finished;
    }

    public MathScheduleTodayResponseItem getUnknown() {
        return unknown;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    /**
     * False once marked empty, or when no group holds a match.
     */
    public boolean hasData() {
        return !empty && (has(uncoming) || has(going) || has(finished) || has(unknown));
    }

    private static boolean has(MathScheduleTodayResponseItem item) {
        return item != null && item.matches != null && !item.matches.isEmpty();
    }
}
