package com.talvitia.sports.baselib.data.live;

import com.google.gson.annotations.SerializedName;

public class NoticeBean {

    @SerializedName("redirectUrl")
    private String redirectUrl;
    @SerializedName("value")
    private String value;

    public NoticeBean() {
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getValue() {
        return value;
    }
}
