/*
 * Holds wallet data that Gson fills from JSON: a money amount kept as a string, plus cash and
 * consume entries that each come in two forms, as task records and as mission groups. Only the two
 * group lists have setters, so callers can replace them after parsing.
 */
package com.talvitia.sports.mission;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletInfo {

    @SerializedName("cash")
    private List<TaskInfo> cash;

    @SerializedName("cashList")
    private List<MissionGroupBean> cashList;

    @SerializedName("consume")
    private List<TaskInfo> consume;

    @SerializedName("consumeList")
    private List<MissionGroupBean> consumeList;

    @SerializedName("money")
    private String money;

    public List<TaskInfo> getCash() {
        return cash;
    }

    public List<MissionGroupBean> getCashList() {
        return cashList;
    }

    public List<TaskInfo> getConsume() {
        return consume;
    }

    public List<MissionGroupBean> getConsumeList() {
        return consumeList;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Stores the given reference as is, including null, with no copy.
     */
    public void setCashList(List<MissionGroupBean> cashList) {
        this.cashList = cashList;
    }

    public void setConsumeList(List<MissionGroupBean> consumeList) {
        this.consumeList = consumeList;
    }
}
