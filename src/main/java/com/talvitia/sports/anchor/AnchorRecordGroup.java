package com.talvitia.sports.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The recordings of one day in an anchor's replay list.
 */
public class AnchorRecordGroup {

    @SerializedName("date")
    private String date;
    @SerializedName("list")
    private List<AnchorRecordBean> list;

    public AnchorRecordGroup() {
    }

    public String getDate() {
        return date;
    }

    public List<AnchorRecordBean> getList() {
        return list;
    }
}
