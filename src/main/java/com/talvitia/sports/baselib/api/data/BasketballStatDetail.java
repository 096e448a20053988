package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BasketballStatDetail {

    @SerializedName("assist")
    private int assist;
    @SerializedName("block")
    private int block;
    @SerializedName("fieldGoalAttempted")
    private int fieldGoalAttempted;
    @SerializedName("fieldGoalMade")
    private int fieldGoalMade;
    @SerializedName("foul")
    private int foul;
    @SerializedName("freeThrowAttempted")
    private int freeThrowAttempted;
    @SerializedName("freeThrowMade")
    private int freeThrowMade;
    @SerializedName("playerStats")
    private List<PlayerStatsBean> playerStats;
    @SerializedName("point")
    private int point;
    @SerializedName("rebound")
    private int rebound;
    @SerializedName("steal")
    private int steal;
    @SerializedName("threePointAttempted")
    private int threePointAttempted;
    @SerializedName("threePointMade")
    private int threePointMade;
    @SerializedName("turnover")
    private int turnover;

    public BasketballStatDetail() {
    }

    public int getAssist() {
        return assist;
    }

    public int getBlock() {
        return block;
    }

    public int getFieldGoalAttempted() {
        return fieldGoalAttempted;
    }

    public int getFieldGoalMade() {
        return fieldGoalMade;
    }

    public int getFoul() {
        return foul;
    }

    public int getFreeThrowAttempted() {
        return freeThrowAttempted;
    }

    public int getFreeThrowMade() {
        return freeThrowMade;
    }

    public List<PlayerStatsBean> getPlayerStats() {
        return playerStats;
    }

    public int getPoint() {
        return point;
    }

    public int getRebound() {
        return rebound;
    }

    public int getSteal() {
        return steal;
    }

    public int getThreePointAttempted() {
        return threePointAttempted;
    }

    public int getThreePointMade() {
        return threePointMade;
    }

    public int getTurnover() {
        return turnover;
    }

    public static class PlayerStatsBean {
        @SerializedName("assist")
        private int assist;
        @SerializedName("block")
        private int block;
        @SerializedName("fieldGoalAttempted")
        private int fieldGoalAttempted;
        @SerializedName("fieldGoalMade")
        private int fieldGoalMade;
        @SerializedName("foul")
        private int foul;
        @SerializedName("freeThrowAttempted")
        private int freeThrowAttempted;
        @SerializedName("freeThrowMade")
        private int freeThrowMade;
        @SerializedName("name")
        private String name;
        @SerializedName("playTime")
        private int playTime;
        @SerializedName("point")
        private int point;
        @SerializedName("rebound")
        private int rebound;
        @SerializedName("shirtNumber")
        private String shirtNumber;
        @SerializedName("steal")
        private int steal;
        @SerializedName("threePointAttempted")
        private int threePointAttempted;
        @SerializedName("threePointMade")
        private int threePointMade;
        @SerializedName("turnover")
        private int turnover;

        public int getAssist() {
            return assist;
        }

        public int getBlock() {
            return block;
        }

        public int getFieldGoalAttempted() {
            return fieldGoalAttempted;
        }

        public int getFieldGoalMade() {
            return fieldGoalMade;
        }

        public int getFoul() {
            return foul;
        }

        public int getFreeThrowAttempted() {
            return freeThrowAttempted;
        }

        public int getFreeThrowMade() {
            return freeThrowMade;
        }

        public String getName() {
            return name;
        }

        public int getPlayTime() {
            return playTime;
        }

        public int getPoint() {
            return point;
        }

        public int getRebound() {
            return rebound;
        }

        public String getShirtNumber() {
            return shirtNumber;
        }

        public int getSteal() {
            return steal;
        }

        public int getThreePointAttempted() {
            return threePointAttempted;
        }

        public int getThreePointMade() {
            return threePointMade;
        }

        public int getTurnover() {
            return turnover;
        }

        public void setAssist(int assist) {
            this.assist = assist;
        }

        public void setBlock(int block) {
            this.block = block;
        }

        public void setFieldGoalAttempted(int fieldGoalAttempted) {
            this.fieldGoalAttempted = fieldGoalAttempted;
        }

        public void setFieldGoalMade(int fieldGoalMade) {
            this.fieldGoalMade = fieldGoalMade;
        }

        public void setFoul(int foul) {
            this.foul = foul;
        }

        public void setFreeThrowAttempted(int freeThrowAttempted) {
            this.freeThrowAttempted = freeThrowAttempted;
        }

        public void setFreeThrowMade(int freeThrowMade) {
            this.freeThrowMade = freeThrowMade;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setRebound(int rebound) {
            this.rebound = rebound;
        }

        public void setShirtNumber(String shirtNumber) {
            this.shirtNumber = shirtNumber;
        }

        public void setSteal(int steal) {
            this.steal = steal;
        }

        public void setThreePointAttempted(int threePointAttempted) {
            this.threePointAttempted = threePointAttempted;
        }

        public void setThreePointMade(int threePointMade) {
            this.threePointMade = threePointMade;
        }

        public void setTurnover(int turnover) {
            this.turnover = turnover;
        }
    }
}
