package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.data.bean.ResponseListBean;

import java.io.Serializable;

/**
 * One page of the past matches with the same odds (list, with totalPage and totalCount, as
 * IndexHistoryDetailVM's paging reads it) and their totals: win/draw/lose counts, their rates,
 * and the queried odds value0/valuex/value1.
 */
public class IndexHistoryData extends ResponseListBean<IndexHistoryItem> implements Serializable {
    @SerializedName("win")
    private String win;
    @SerializedName("draw")
    private String draw;
    @SerializedName("lose")
    private String lose;
    @SerializedName("wRate")
    private String wRate;
    @SerializedName("drawRate")
    private String drawRate;
    @SerializedName("loseRate")
    private String loseRate;
    @SerializedName("value0")
    private String value0;
    @SerializedName("valuex")
    private String valuex;
    @SerializedName("value1")
    private String value1;

    public String getWin() {
        return win;
    }

    public String getDraw() {
        return draw;
    }

    public String getLose() {
        return lose;
    }

    public String getWRate() {
        return wRate;
    }

    public String getDrawRate() {
        return drawRate;
    }

    public String getLoseRate() {
        return loseRate;
    }

    public String getValue0() {
        return value0;
    }

    public String getValuex() {
        return valuex;
    }

    public void setValuex(String valuex) {
        this.valuex = valuex;
    }

    public String getValue1() {
        return value1;
    }
}
