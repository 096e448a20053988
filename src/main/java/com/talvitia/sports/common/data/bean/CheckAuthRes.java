package com.talvitia.sports.common.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The user's real-name verification state as /uc/api/verify/status returns it.
 */
public class CheckAuthRes {

    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;

    @Override
    public String toString() {
        return "CheckAuthRes{status=" + status + ", msg='" + msg + "'}";
    }
}
