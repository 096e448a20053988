/*
 * Wraps a single registTk string mapped by Gson, read and written through one getter and one
 * setter.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class UserTk {
    /**
     * 注册tk
     * */
    @SerializedName("registTk")
    private String registTk;
    public String getRegistTk() {
        return registTk;
    }
    public void setRegistTk(String registTk) {
        this.registTk = registTk;
    }
}
