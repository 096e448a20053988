/*
 * Holds a server reply for a vote action: a status code, the resulting Vote kept in the field
 * named date, and a message. getMsg turns a null message into an empty string, while getDate may
 * return null.
 */
package com.talvitia.sports.common.data.bean;

/**
 * 投票结果实体
 */
public class VoteResult {
    private int code;
    private Vote date;
    private String msg;

    public VoteResult() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Vote getDate() {
        return date;
    }

    public void setDate(Vote date) {
        this.date = date;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
