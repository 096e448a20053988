package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FootballPromotionChart {

    @SerializedName("promotionList")
    private List<FootballPromotionEntity> promotionList;

    public FootballPromotionChart() {
    }

    public List<FootballPromotionEntity> getPromotionList() {
        return promotionList;
    }
}
