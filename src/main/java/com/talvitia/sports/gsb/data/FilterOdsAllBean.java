/*
 * Groups two lists of FilterOdsBean options read from the asiaRate and dxRate JSON keys. The
 * getters return the fields as stored, so either list is null when its key is missing.
 */
package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 盘口/赔率
 */
public class FilterOdsAllBean {

    @SerializedName("asiaRate")
    private List<FilterOdsBean> asiaRate;
    @SerializedName("dxRate")
    private List<FilterOdsBean> dxRate;

    public List<FilterOdsBean> getAsiaRate() {
        return asiaRate;
    }

    public List<FilterOdsBean> getDxRate() {
        return dxRate;
    }

    public void setAsiaRate(List<FilterOdsBean> asiaRate) {
        this.asiaRate = asiaRate;
    }

    public void setDxRate(List<FilterOdsBean> dxRate) {
        this.dxRate = dxRate;
    }
}
