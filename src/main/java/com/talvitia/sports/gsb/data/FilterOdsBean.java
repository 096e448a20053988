/*
 * Describes one odds or handicap filter option read from JSON: a selection flag, a key, a count, a
 * display value and the ids of the matches it covers. toMatchIds turns those ids into strings, and
 * getoValue passes oValue through ValueUtils.nonNullString.
 */
package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘口/赔率
 */
public class FilterOdsBean {

    /**
     * Defaults to false, both when the object is built and when the JSON lacks the key.
     */
    @SerializedName("isSelected")
    private boolean isSelected = false;
    @SerializedName("matchIds")
    private List<Integer> matchIds;
    @SerializedName("selectKey")
    private String selectKey;
    @SerializedName("size")
    private int size;
    @SerializedName("ovalue")
    private String oValue;

    /**
     * Builds a new list on each call and skips null and non-positive ids. For matchIds [12, null,
     * 0, 7] it returns ["12", "7"], and a null or empty matchIds gives an empty list rather than
     * null.
     */
    public List<String> toMatchIds() {
        List<String> list = new ArrayList<>();
        if (matchIds == null || matchIds.isEmpty()) {
            return list;
        }
        for (Integer i : matchIds) {
            if (i != null && i > 0) {
                list.add(String.valueOf(i));
            }
        }
        return list;
    }

    /**
     * Unlike toMatchIds, this returns the stored list itself, which may be null and may hold null
     * or non-positive entries.
     */
    public List<Integer> getMatchIds() {
        return matchIds;
    }

    public String getSelectKey() {
        return selectKey;
    }

    public int getSize() {
        return size;
    }

    public String getoValue() {
        return ValueUtils.nonNullString(oValue);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setMatchIds(List<Integer> matchIds) {
        this.matchIds = matchIds;
    }

    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setoValue(String oValue) {
        this.oValue = oValue;
    }
}
