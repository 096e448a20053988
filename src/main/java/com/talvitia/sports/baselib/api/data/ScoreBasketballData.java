package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ScoreBasketballData {

    @SerializedName("groupName")
    public String groupName;
    @SerializedName("promotionsList")
    private List<Promotion> promotionsList;
    @SerializedName("statList")
    private List<ScoreDataBean> statList;

    public ScoreBasketballData() {
    }

    public ScoreBasketballData(String groupName, List<ScoreDataBean> statList) {
        this.groupName = groupName;
        this.statList = statList;
    }

    public List<Promotion> getPromotionsList() {
        return promotionsList;
    }

    public List<ScoreDataBean> getStatList() {
        return statList;
    }
}
