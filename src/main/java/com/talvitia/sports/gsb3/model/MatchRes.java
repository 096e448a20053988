/*
 * Gson binds a match-list response into three lists of MatchItem (finished, in progress and
 * upcoming) plus a match time string, and the getters and setters read and write these fields
 * unchanged. Any key missing from the JSON leaves its field null, so callers must check each list
 * before iterating it.
 */
package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.MatchItem;

import java.util.List;

public class MatchRes {

    @SerializedName("finish")
    private List<MatchItem> finish;
    @SerializedName("going")
    private List<MatchItem> going;
    private String matchTime;
    /**
     * The JSON key is spelled "uncoming", and it must match the server's key exactly, or this list
     * stays null.
     */
    @SerializedName("uncoming")
    private List<MatchItem> uncoming;

    public List<MatchItem> getFinish() {
        return finish;
    }

    public List<MatchItem> getGoing() {
        return going;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public List<MatchItem> getUncoming() {
        return uncoming;
    }

    public void setFinish(List<MatchItem> finish) {
        this.finish = finish;
    }

    public void setGoing(List<MatchItem> going) {
        this.going = going;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setUncoming(List<MatchItem> uncoming) {
        this.uncoming = uncoming;
    }

    @Override
    public String toString() {
        return "MatchRes{" +
                "going=" + going +
                ", uncoming=" + uncoming +
                ", finish=" + finish +
                '}';
    }
}
