package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One odds company the user can pick for the score list (id and name).
 */
public class QueryOdsBookBeen implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
