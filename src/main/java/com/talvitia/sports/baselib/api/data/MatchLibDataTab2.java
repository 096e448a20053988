/*
 * Gson-mapped pair of a stat name and an int state; a missing state key leaves the primitive at 0,
 * while a missing statName stays null because its getter does no substitution.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLibDataTab2 {
    @SerializedName("statName")
    private String statName;
    @SerializedName("state")
    private int state;

    public MatchLibDataTab2() {
    }

    public String getStatName() {
        return this.statName;
    }

    public int getState() {
        return this.state;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public void setState(int state) {
        this.state = state;
    }
}
