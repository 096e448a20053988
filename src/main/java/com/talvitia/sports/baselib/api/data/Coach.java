package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class Coach {

    @SerializedName("age")
    private String age;
    @SerializedName("cnName")
    private String cnName;
    @SerializedName("nationality")
    private String nationality;
    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("start")
    private String start;
    @SerializedName("wRate")
    private String wRate;

    public Coach() {
    }

    public String getAge() {
        return age;
    }

    public String getCnName() {
        return cnName;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStart() {
        return start;
    }

    public String getWRate() {
        return wRate;
    }
}
