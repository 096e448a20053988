package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLibRankData {


    public MatchLibRankData() {
    }

    public static class Extend {
        /** Epoch millis: MatchLibDataFragment formats new Date(getDataUpdateTime()). */
        @SerializedName("dataUpdateTime")
        private long dataUpdateTime;
        @SerializedName("isCountry")
        private int isCountry;

        public long getDataUpdateTime() {
            return dataUpdateTime;
        }

        public int getIsCountry() {
            return isCountry;
        }
    }

    public static class FifaRank {
        @SerializedName("point")
        public String point;
        @SerializedName("prePoint")
        public String prePoint;
        @SerializedName("rank")
        public Integer rank;
        @SerializedName("rankChange")
        public int rankChange;
        @SerializedName("teamId")
        public Integer teamId;
        @SerializedName("teamLogo")
        public String teamLogo;
        @SerializedName("teamName")
        public String teamName;
    }

    public static class PlayerRank {
        @SerializedName("avgValue")
        public String avgValue;
        @SerializedName("avgValueUnit")
        public String avgValueUnit;
        @SerializedName("playerNum")
        public String playerNum;
        @SerializedName("rank")
        public Integer rank;
        @SerializedName("teamId")
        public Integer teamId;
        @SerializedName("teamLogo")
        public String teamLogo;
        @SerializedName("teamName")
        public String teamName;
        @SerializedName("totalValue")
        public String totalValue;
        @SerializedName("totalValueUnit")
        public String totalValueUnit;
    }
}
