package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Group title row in the score list ("即将开赛 (n)" and the like). Its item type is fixed at 0;
 * type names the data type of the match rows the title heads.
 */
public class MatchScoreRootBean implements MultiItemEntity {

    @SerializedName("value")
    public String value;

    @SerializedName("type")
    public int type;

    public MatchScoreRootBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
