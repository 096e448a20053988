/*
 * Generic result holder of an int code, a message and a typed tag, mapped from the JSON keys code,
 * msg and tag. Each constructor sets only its own arguments, leaving code 0 and msg and tag null
 * otherwise.
 */
package com.talvitia.sports.gsb1.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

public class EventData<T> {
    @SerializedName("msg")
    protected String msg;
    @SerializedName("tag")
    protected T tag;
    @SerializedName("code")
    protected int code;

    public EventData() {

    }

    public EventData(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public EventData(int code) {
        this.code = code;
    }

    public EventData(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * The raw msg field is passed through ValueUtils.nonNullString before it is returned.
     */
    public String getMsg() {
        return ValueUtils.nonNullString(this.msg);
    }

    public T getTag() {
        return this.tag;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTag(T tag) {
        this.tag = tag;
    }
}
