package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class SelectItem {

    @SerializedName("cnName")
    private String cnName;
    @SerializedName("confederation")
    private String confederation;
    @SerializedName("size")
    private int size;

    public SelectItem() {
    }

    public String getCnName() {
        return cnName;
    }

    public String getConfederation() {
        return confederation;
    }

    public int getSize() {
        return size;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }
}
