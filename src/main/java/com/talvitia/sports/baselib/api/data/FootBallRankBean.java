package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A football league's standings; the first ListDTO holds the table rows (StatDTO).
 */
public class FootBallRankBean {

    @SerializedName("list")
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        @SerializedName("stat")
        private List<StatDTO> stat;

        public List<StatDTO> getStat() {
            return stat;
        }

        /**
         * One team's row: played, won/drawn/lost, goals for/against, goal difference, points.
         */
        public static class StatDTO {
            @SerializedName("rank")
            private int rank;
            @SerializedName("teamName")
            private String teamName;
            @SerializedName("teamLogo")
            private String teamLogo;
            @SerializedName("bgColor")
            private String bgColor;
            @SerializedName("totalNum")
            private int totalNum;
            @SerializedName("winNum")
            private int winNum;
            @SerializedName("drawNum")
            private int drawNum;
            @SerializedName("loseNum")
            private int loseNum;
            @SerializedName("goals")
            private int goals;
            @SerializedName("loseGoals")
            private int loseGoals;
            @SerializedName("goalDiffTotal")
            private int goalDiffTotal;
            @SerializedName("score")
            private int score;

            public int getRank() {
                return rank;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getTeamLogo() {
                return teamLogo;
            }

            public String getBgColor() {
                return bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public int getWinNum() {
                return winNum;
            }

            public int getDrawNum() {
                return drawNum;
            }

            public int getLoseNum() {
                return loseNum;
            }

            public int getGoals() {
                return goals;
            }

            public int getLoseGoals() {
                return loseGoals;
            }

            public int getGoalDiffTotal() {
                return goalDiffTotal;
            }

            public int getScore() {
                return score;
            }
        }
    }
}
