package com.talvitia.sports.baselib.data.response;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;

import java.util.List;

/**
 * One status group of today's schedule: how many matches it has and the matches themselves.
 */
public class MathScheduleTodayResponseItem {
    @SerializedName("count")
    private int count;
    @SerializedName("matches")
    public List<MatchScheduleListItemBean> matches;
    @SerializedName("matchIds")
    private List<Integer> matchIds;

    public MathScheduleTodayResponseItem() {
    }

    public MathScheduleTodayResponseItem(int count, List<MatchScheduleListItemBean> matches, List<Integer> matchIds) {
        this.count = count;
        this.matches = matches;
        this.matchIds = matchIds;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MatchScheduleListItemBean> getMatches() {
        return matches;
    }

    public List<Integer> getMatchIds() {
        return matchIds;
    }
}
