package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the wallet flow of a month.
 */
public class WalFlowV1 {

    @SerializedName("list")
    private List<WRDetail> list;
    @SerializedName("totalPage")
    private int totalPage;

    public List<WRDetail> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
