package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The knockout chart of one stage: its names, the matches (pvpList) and the lines joining them (pvpLineList: [num, [nextNum]]).
 */
public class MatchIntegralData {
    @SerializedName("nameZh")
    private String nameZh;
    @SerializedName("nameEn")
    private String nameEn;
    @SerializedName("partNameZh")
    private String partNameZh;
    @SerializedName("partNameEn")
    private String partNameEn;
    @SerializedName("pvpList")
    private List<MatchIntegralPromotion> pvpList;
    @SerializedName("pvpLineList")
    private List<List<Object>> pvpLineList;

    public String getNameZh() {
        return nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getPartNameZh() {
        return partNameZh;
    }

    public String getPartNameEn() {
        return partNameEn;
    }

    public List<MatchIntegralPromotion> getPvpList() {
        return pvpList;
    }

    public void setPvpList(List<MatchIntegralPromotion> pvpList) {
        this.pvpList = pvpList;
    }

    public List<List<Object>> getPvpLineList() {
        return pvpLineList;
    }
}
