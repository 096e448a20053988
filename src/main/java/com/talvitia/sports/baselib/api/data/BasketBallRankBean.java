package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A basketball league's standings, one ListDTO per conference or group.
 */
public class BasketBallRankBean {

    @SerializedName("list")
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        @SerializedName("categoryName")
        private String categoryName;
        @SerializedName("stat")
        private List<ScoreDataBean> stat;
        @SerializedName("promotions")
        private List<Promotion> promotions;

        public String getCategoryName() {
            return categoryName;
        }

        /**
         * The group as standings rows (a header row and one row per team), laid out as the
         * league standings tab lays out its basketball groups.
         */
        public List<IntegralBasketballUseData.IntegralBean> replaceIntegralBean(ListDTO group, int tabType) {
            ScoreBasketballData data = new ScoreBasketballData(group.categoryName, group.stat);
            List<ScoreBasketballData> groups = new ArrayList<>();
            groups.add(data);
            IntegralBasketballUseData useData = new IntegralBasketballUseData();
            useData.setDesc(group.promotions);
            return useData.replaceIntegralBean(groups, tabType);
        }
    }
}
