/*
 * Wraps a status code and a list of TabConfig entries that Gson reads from JSON under the keys
 * beModule and status.
 */
package com.talvitia.sports.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TabConfigRes {

    /**
     * Stays null when the JSON has no beModule key, and toString then prints null, so callers must
     * check before iterating.
     */
    @SerializedName("beModule")
    private List<TabConfig> beModule;
    @SerializedName("status")
    private int status;

    @Override
    public String toString() {
        return "TabConfigRes{" +
                "beModule=" + beModule +
                ", status=" + status +
                '}';
    }

    public List<TabConfig> getBeModule() {
        return beModule;
    }

    public int getStatus() {
        return status;
    }

    public void setBeModule(List<TabConfig> beModule) {
        this.beModule = beModule;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
