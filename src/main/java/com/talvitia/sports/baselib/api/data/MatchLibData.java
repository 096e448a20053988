/*
 * Gson-mapped list row with a name, a rank, a team id, a list of MatchLibDataTab2 entries and a
 * list of total strings. It also carries itemType, which getItemType hands to a multi-type
 * adapter, plus a state and an order value that can be changed through setters. Getters differ in
 * how they treat missing data: some substitute, others return null.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchLibData implements MultiItemEntity {
    int itemType;
    @SerializedName("list")
    private List<MatchLibDataTab2> list;
    @SerializedName("name")
    private String name;
    @SerializedName("rank")
    private Integer rank;
    @SerializedName("teamId")
    private String teamId;
    @SerializedName("total")
    private List<String> total;
    /**
     * Field initializers run in the no-arg constructor, so a row decoded without these keys keeps
     * state 1 and order 0.
     */
    int state = 1;
    float order = 0f;

    /**
     * Replaces a null list with a new empty ArrayList and stores it, so later calls and any items
     * a caller adds go to that same list.
     */
    public List<String> getTotal() {
        if (total == null) {
            total = new ArrayList<>();
        }
        return total;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MatchLibData() {
    }

    /**
     * Unlike getTotal this returns the raw field, which is null when the key was absent.
     */
    public List<MatchLibDataTab2> getList() {
        return list;
    }

    /**
     * The value is passed through ValueUtils.nonNullString on each read; the stored field itself
     * is left unchanged.
     */
    public String getName() {
        return ValueUtils.nonNullString(name);
    }

    public float getOrder() {
        return order;
    }

    public Integer getRank() {
        return rank;
    }

    public int getState() {
        return state;
    }

    public String getTeamId() {
        return ValueUtils.nonNullString(teamId);
    }

    public void setItemType(final int itemType) {
        this.itemType = itemType;
    }

    public void setList(List<MatchLibDataTab2> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTotal(List<String> total) {
        this.total = total;
    }
}
