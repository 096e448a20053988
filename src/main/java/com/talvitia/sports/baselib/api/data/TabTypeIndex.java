/*
 * Gson model with one int field mapped to the JSON key originSource, which its one constructor
 * sets.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class TabTypeIndex {
    @SerializedName("originSource")
    public int originSource;

    public TabTypeIndex(int originSource) {
        this.originSource = originSource;
    }
}
