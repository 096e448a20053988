package com.talvitia.sports.baselib.data.live.data;

import com.google.gson.annotations.SerializedName;

public class AnimationPreference {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("show")
    private boolean show;

    public AnimationPreference() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isShow() {
        return show;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
