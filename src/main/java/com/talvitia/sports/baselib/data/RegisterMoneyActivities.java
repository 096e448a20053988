/*
 * Holds a money-activity record that Gson maps from JSON through the SerializedName keys, with the
 * amounts kept as strings exactly as received.
 */
package com.talvitia.sports.baselib.data;

import com.google.gson.annotations.SerializedName;

public class RegisterMoneyActivities {

    @SerializedName("cashAdds")
    private String cashAdds;
    @SerializedName("leastMoney")
    private String leastMoney;
    @SerializedName("totalActivityMoney")
    private String totalActivityMoney;
    @SerializedName("activityId")
    private String activityId;
    /**
     * Gson builds this class through its implicit no-arg constructor, so this initializer runs and
     * isShow stays true when the JSON omits the key.
     */
    @SerializedName("isShow")
    private boolean isShow = true;

    public String getCashAdds() {
        return cashAdds;
    }

    public String getLeastMoney() {
        return leastMoney;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCashAdds(String cashAdds) {
        this.cashAdds = cashAdds;
    }

    public void setLeastMoney(String leastMoney) {
        this.leastMoney = leastMoney;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
