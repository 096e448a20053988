/*
 * Carries the outcome of a phone code request as a state compared against SUCCESS or FAILURE, plus
 * an error code and message whose JSON names are fixed by the SerializedName annotations.
 */
package com.talvitia.sports.gsb1.ui.auth.data;

import com.google.gson.annotations.SerializedName;

public class PhoneCodeGetEvent{

    public static final int SUCCESS = 0;
    public static final int FAILURE = -1;

    @SerializedName("errCode")
    private int errCode;
    @SerializedName("errMsg")
    private String errMsg;
    @SerializedName("state")
    private int state;

    /**
     * Only state is set here; errCode stays 0 and errMsg null until their setters run.
     */
    public PhoneCodeGetEvent(int state) {
        this.state = state;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getState() {
        return state;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setState(int state) {
        this.state = state;
    }
}
