package com.talvitia.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FootballLineupThisMatchData implements MultiItemEntity {

    @SerializedName("assists")
    public String assists;
    @SerializedName("currentType")
    public int currentType;
    @SerializedName("downTimeList")
    public List<Integer> downTimeList;
    @SerializedName("events")
    public String events;
    @SerializedName("goal")
    public String goal;
    @SerializedName("name")
    public String name;
    @SerializedName("penalties")
    public int penalties;
    @SerializedName("playTime")
    public String playTime;
    @SerializedName("playTimeTotal")
    public String playTimeTotal;
    @SerializedName("position")
    public String position;
    @SerializedName("shirtNumber")
    public String shirtNumber;
    @SerializedName("startingNum")
    public String startingNum;
    @SerializedName("subsUp")
    public String subsUp;
    @SerializedName("substitute")
    public int substitute;
    @SerializedName("upTimeList")
    public List<Integer> upTimeList;

    public FootballLineupThisMatchData() {
    }

    /**
     * A row of the given type only (header or section rows), with no player values.
     */
    public FootballLineupThisMatchData(int currentType) {
        this.currentType = currentType;
    }

    /** The row type the lineup adapter picks its layout by. */
    @Override
    public int getItemType() {
        return currentType;
    }
}
