package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchPhraseEventBean {

    @SerializedName("content")
    public String content;
    @SerializedName("eventId")
    public int eventId;
    @SerializedName("goalType")
    public String goalType;
    @SerializedName("occurTime")
    public int occurTime;
    @SerializedName("overTime")
    public int overTime;
    @SerializedName("scores")
    public String scores;
    @SerializedName("statusName")
    public String statusName;
    @SerializedName("team")
    public int team;
    @SerializedName("typeId")
    public String typeId;

    public MatchPhraseEventBean() {
    }
}
