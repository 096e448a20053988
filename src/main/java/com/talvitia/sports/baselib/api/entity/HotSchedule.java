package com.talvitia.sports.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

public class HotSchedule {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("unEditableFlag")
    private int unEditableFlag;

    public HotSchedule() {
    }

    /**
     * The last value (its place in the list) is not kept; the list order carries it.
     */
    public HotSchedule(String id, String name, int sportId, int unEditableFlag, int sort) {
        this.id = id;
        this.name = name;
        this.sportId = sportId;
        this.unEditableFlag = unEditableFlag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSportId() {
        return sportId;
    }

    public int getUnEditableFlag() {
        return unEditableFlag;
    }
}
