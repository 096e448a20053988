/*
 * Groups matches under a time string from the JSON keys matchs and time. getMatchs returns a new,
 * unstored empty ArrayList when matchs is null, so add to it only after setMatchs. getTime passes
 * through ValueUtils.nonNullString.
 */
package com.talvitia.sports.gsb2.entity;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialMatchGroup{
    @SerializedName("matchs")
    private List<MaterialMatch> matchs;

    @SerializedName("time")
    private String time;

    public List<MaterialMatch> getMatchs(){
        return matchs == null ? new ArrayList<>() : matchs;
    }

    public String getTime(){
        return ValueUtils.nonNullString(time);
    }

    public void setMatchs(List<MaterialMatch> matchs){
        this.matchs = matchs;
    }

    public void setTime(String time){
        this.time = time;
    }
}
