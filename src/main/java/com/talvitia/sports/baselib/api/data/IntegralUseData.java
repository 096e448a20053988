/*
 * Turns standings groups into one flat list of table rows for a multi-type list adapter, and holds
 * the promotion legend used to color rank cells. For each ScoreData group, replaceIntegralBean
 * emits an optional group title row, then a column header row, then one content row per team. It
 * tags each row with TYPE_GROUP, TYPE_HEADER or TYPE_CONTENT, which getItemType hands back to the
 * adapter. Sport ID 2 gets one column layout and every other ID gets another. Rank colors come
 * from replaceRankColor reading desc, so desc must be filled before the list is built.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IntegralUseData {
    /**
     * Row kinds returned by IntegralBean.getItemType; within each group replaceIntegralBean emits
     * them in group, header, content order.
     */
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_CONTENT = 3;

    /**
     * One table row of any kind: the same fields hold column labels on header rows and team values
     * on content rows. As an inner non-static class, each instance is bound to an enclosing
     * IntegralUseData.
     */
    public class IntegralBean implements MultiItemEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("teamId")
        private String teamId;
        @SerializedName("title")
        private String title;
        @SerializedName("rank")
        private String rank;
        @SerializedName("teamName")
        private String teamName;
        /**
         * Games-played column: the header label on header rows, and the stat's getTotalNum as text
         * on content rows.
         */
        @SerializedName("math")
        private String math;
        /**
         * Filled only by the non-2 sport layout, where it holds win/draw/loss counts joined with
         * slashes, for example "10/4/3".
         */
        @SerializedName("lose")
        private String lose;
        /**
         * Shared column: "wins/losses" for sport 2, and goals as "for/against" for every other
         * sport.
         */
        @SerializedName("winType")
        private String winType;
        /**
         * Goal difference as text, computed by replaceIntegralBean as goals minus goals conceded,
         * so it may be negative.
         */
        @SerializedName("winNum")
        private String winNum;
        @SerializedName("integral")
        private String integral;
        @SerializedName("type")
        private int type;
        @SerializedName("bgColor")
        private String bgColor;
        /**
         * Copied unchanged from the tabType argument onto content rows only; header and group rows
         * keep 0.
         */
        @SerializedName("tabType")
        private int tabType;
        @SerializedName("streak")
        private String streak;
        @SerializedName("wRate")
        private double wRate;
        @SerializedName("gameBehind")
        private String gameBehind;
        @SerializedName("wRateString")
        private String wRateString;
        @SerializedName("rankColor")
        private String rankColor;

        @SerializedName("teamLogo")
        private String teamLogo;

        /**
         * Returns the field as stored, without the nonNullString wrapping most getters use;
         * content rows built by replaceIntegralBean hold either "" or "#fbfbfb".
         */
        public String getBgColor() {
            return bgColor;
        }

        public String getGameBehind() {
            return ValueUtils.nonNullString(gameBehind);
        }

        public String getId() {
            return ValueUtils.nonNullString(id);
        }

        public String getIntegral() {
            return ValueUtils.nonNullString(integral);
        }

        /**
         * The adapter picks a row layout from this value, so a bean whose type was never set
         * reports 0, which matches none of the TYPE_ constants.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public String getLose() {
            return ValueUtils.nonNullString(lose);
        }

        public String getMath() {
            return ValueUtils.nonNullString(math);
        }

        public String getRank() {
            return ValueUtils.nonNullString(rank);
        }

        public String getRankColor() {
            return ValueUtils.nonNullString(rankColor);
        }

        public String getStreak() {
            return ValueUtils.nonNullString(streak);
        }

        public int getTabType() {
            return tabType;
        }

        public String getTeamId() {
            return ValueUtils.nonNullString(teamId);
        }

        /**
         * Returns the raw field; only non-2 content rows get a logo, so other rows built here
         * yield null.
         */
        public String getTeamLogo() {
            return teamLogo;
        }

        public String getTeamName() {
            return ValueUtils.nonNullString(teamName);
        }

        public String getTitle() {
            return ValueUtils.nonNullString(title);
        }

        public int getType() {
            return type;
        }

        public double getWRate() {
            return wRate;
        }

        public String getWRateString() {
            return ValueUtils.nonNullString(wRateString);
        }

        public String getWinNum() {
            return winNum;   //净胜
        }

        public String getWinType() {
            return ValueUtils.nonNullString(winType);   //胜负 或 进球
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setGameBehind(String gameBehind) {
            this.gameBehind = gameBehind;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setLose(String lose) {
            this.lose = lose;
        }

        public void setMath(String math) {
            this.math = math;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setRankColor(String rankColor) {
            this.rankColor = rankColor;
        }

        public void setStreak(String streak) {
            this.streak = streak;
        }

        public void setTabType(int tabType) {
            this.tabType = tabType;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWRate(double wRate) {
            this.wRate = wRate;
        }

        public void setWRateString(String wRateString) {
            this.wRateString = wRateString;
        }

        public void setWinNum(String winNum) {
            this.winNum = winNum;
        }

        public void setWinType(String winType) {
            this.winType = winType;
        }
    }

    /**
     * Promotion legend searched by replaceRankColor; when it is null or empty every rank color
     * comes out as "".
     */
    @SerializedName("desc")
    private List<Promotion> desc;
    /**
     * Held for serialization and its accessors only; replaceIntegralBean builds and returns a
     * separate list and does not touch this one.
     */
    @SerializedName("integralList")
    private List<IntegralBean> integralList;

    /**
     * Builds a new row list on each call; a null scoreData yields an empty list, never null. Two
     * groups of three teams each give a title, a header and three rows per group, ten rows in all.
     */
    public List<IntegralBean> replaceIntegralBean(List<ScoreData> scoreData, int sportID, int tabType) {
        List<IntegralBean> newListAfter = new ArrayList<>();
        if (scoreData != null) {
            // Sport ID 2 uses the rank, team, games, form, games-behind, win-rate and win/loss
            // columns; any other ID takes the goals-and-points layout below.
            if (sportID == 2) {
                for (ScoreData scoreDataBean : scoreData) { //加group标题
                    // Group title rows appear only when there is more than one group, so a
                    // single-group table starts directly with its header.
                    if (scoreData.size() > 1) {
                        IntegralBean beanFirst = new IntegralBean();
                        beanFirst.setTitle(scoreDataBean.groupName);
                        beanFirst.setType(TYPE_GROUP);
                        newListAfter.add(beanFirst);
                    }
                        //增加标题
                    if (scoreDataBean.getStat() != null && scoreDataBean.getStat().size() > 0) {
                        // Reached only for a group with at least one team, so an empty group adds
                        // a title (when several groups exist) but no header and no rows.
                        IntegralBean beanFirst = new IntegralBean();
                        beanFirst.setRank("排名");
                        beanFirst.setTeamName("球队");
                        beanFirst.setMath("赛");
                        beanFirst.setStreak("近况");
                        beanFirst.setGameBehind("胜差");
                        beanFirst.setWRateString(AppConstants.WIN_RATE_TITLE);
                        beanFirst.setWinType("胜/负");
                        beanFirst.setType(TYPE_HEADER);
                        newListAfter.add(beanFirst);
                            //增加每个篮球列表数据
                        for (int i1 = 0; i1 < scoreDataBean.getStat().size(); i1++) {
                            ScoreDataBean beanI = scoreDataBean.getStat().get(i1);
                            IntegralBean beanData = new IntegralBean();
                            // Zebra striping by index within the group, restarting for each group:
                            // indexes 0, 1, 2 get "", "#fbfbfb", "".
                            if (i1 % 2 == 0) { //1 3 5...
                                //不加颜色
                                beanData.setBgColor("");
                            } else {
                                //淡灰颜色
                                beanData.setBgColor("#fbfbfb");
                            }
                            // Appending "" converts the stat's rank to text for the String-typed
                            // column field.
                            beanData.setRank(beanI.getRank() + "");
                            beanData.setTeamName(beanI.getTeamName());
                            beanData.setMath(beanI.getTotalNum() + "");
                            // For 12 wins and 5 losses this yields "12/5".
                            beanData.setWinType(beanI.getWinNum() + "/" + beanI.getLoseNum());
                            beanData.setStreak(beanI.getStreak());
                            // Sport-2 content rows carry only the numeric rate; no wRateString,
                            // integral, winNum or teamLogo is set on them.
                            beanData.setWRate(beanI.getWRate());
                            beanData.setGameBehind(beanI.getGameBehind());
                            beanData.setType(TYPE_CONTENT);
                            beanData.setTabType(tabType);
                            // Matches both promotion ID and Chinese name against desc; "" comes
                            // back when nothing matches.
                            String rankColor = replaceRankColor(beanI.getPromotionId(), beanI.getPromotionCnName());
                            beanData.setRankColor(rankColor);
                            newListAfter.add(beanData);
                        }
                    }
                }
            } else {
                // Layout for every sport ID other than 2: rank, team, matches, W/D/L, goals, goal
                // difference and points.
                for (ScoreData scoreDataBean : scoreData) {
                    if (scoreData.size() > 1) {
                        IntegralBean beanFirst = new IntegralBean();
                        beanFirst.setTitle(scoreDataBean.groupName);
                        beanFirst.setType(TYPE_GROUP);
                        newListAfter.add(beanFirst);
                    }

                        //增加标题
                    if (scoreDataBean.getStat() != null && scoreDataBean.getStat().size() > 0) {
                        // Header labels go into the same fields the content rows below fill, so
                        // each column's label and values share one field.
                        IntegralBean beanFirst = new IntegralBean();
                        beanFirst.setTeamName("球队");
                        beanFirst.setRank("排名");
                        beanFirst.setMath("场");
                        beanFirst.setLose("胜/平/负");
                        beanFirst.setWinType("进球");
                        beanFirst.setWinNum("净胜");
                        beanFirst.setIntegral("积分");
                        beanFirst.setType(TYPE_HEADER);
                        newListAfter.add(beanFirst);

                            //增加每个足球列表数据
                        for (int i1 = 0; i1 < scoreDataBean.getStat().size(); i1++) {
                            ScoreDataBean beanI = scoreDataBean.getStat().get(i1);
                            IntegralBean beanData = new IntegralBean();
                            if (i1 % 2 == 0) { //1 3 5...
                                //不加颜色
                                beanData.setBgColor("");
                            } else {
                                //淡灰颜色
                                beanData.setBgColor("#fbfbfb");
                            }
                            // Worked example for one team: 10 wins, 4 draws, 3 losses, 30 goals
                            // for and 12 against give lose "10/4/3", winType "30/12" and winNum
                            // "18"; 10 for and 15 against give "-5".
                            beanData.setRank(beanI.getRank() + "");
                            beanData.setTeamName(beanI.getTeamName());
                            beanData.setMath(beanI.getTotalNum() + "");
                            //胜/平/负
                            beanData.setLose(beanI.getWinNum() + "/" + beanI.getDrawNum() + "/" + beanI.getLoseNum());
                            //进球/失球
                            beanData.setWinType(beanI.getGoals() + "/" + beanI.getLoseGoals());
                            //净胜 --> 等于 beanI.getGoals() - beanI.getLoseGoals()
                            beanData.setWinNum((beanI.getGoals()-beanI.getLoseGoals()) + "");
                            //积分
                            beanData.setIntegral(beanI.getScore() + "");
                            beanData.setTabType(tabType);
                            beanData.setType(TYPE_CONTENT);

                            String rankColor = replaceRankColor(beanI.getPromotionId(), beanI.getPromotionCnName());
                            beanData.setRankColor(rankColor);
                            beanData.setTeamLogo(beanI.getTeamLogo());
                            newListAfter.add(beanData);
                        }
                    }
                }
            }

        }
        return newListAfter;
    }

    /**
     * Linear scan of desc that returns the colour of the first promotion whose ID and Chinese name
     * both equal the arguments, so duplicates after the first are ignored. A null cnName never
     * matches, and "" is returned when desc is null, empty or has no match.
     */
    private String replaceRankColor(int promotionId, String cnName) {
        if (desc != null && desc.size() > 0) {
            for (Promotion bean : desc) {
                if (bean.getPromotionId() == promotionId && bean.getPromotionCnName().equals(cnName)) {
                    return bean.getPromotionColour();//找到对应的颜色
                }
            }
        }
        return "";
    }

    public List<Promotion> getDesc() {
        return desc;
    }

    public List<IntegralBean> getIntegralList() {
        return integralList;
    }

    public void setDesc(List<Promotion> desc) {
        this.desc = desc;
    }

    public void setIntegralList(List<IntegralBean> integralList) {
        this.integralList = integralList;
    }
}
