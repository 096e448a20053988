package com.talvitia.sports.gsb3.model.kog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Honor of Kings history of a match's teams: their meetings (hostAwayHis) and each team's own
 * recent matches, each with the record over them.
 */
public class KogDataRes {
    @SerializedName("hostAwayHis")
    private History hostAwayHis;
    @SerializedName("hostHis")
    private History hostHis;
    @SerializedName("awayHis")
    private History awayHis;

    public History getHostAwayHis() {
        return hostAwayHis;
    }

    public History getHostHis() {
        return hostHis;
    }

    public History getAwayHis() {
        return awayHis;
    }

    /** A list of past matches and the record over them (wins, draws, losses, win rate). */
    public static class History {
        @SerializedName("hisData")
        private List<KogData> hisData;
        @SerializedName("winCount")
        private String winCount;
        @SerializedName("avgCount")
        private String avgCount;
        @SerializedName("loseCount")
        private String loseCount;
        @SerializedName("wRate")
        private String wRate;

        public List<KogData> getHisData() {
            return hisData;
        }

        public String getWinCount() {
            return winCount;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }

        public String getAvgCount() {
            return avgCount;
        }

        public void setAvgCount(String avgCount) {
            this.avgCount = avgCount;
        }

        public String getLoseCount() {
            return loseCount;
        }

        public void setLoseCount(String loseCount) {
            this.loseCount = loseCount;
        }

        public String getWRate() {
            return wRate;
        }

        public void setWRate(String wRate) {
            this.wRate = wRate;
        }
    }
}
