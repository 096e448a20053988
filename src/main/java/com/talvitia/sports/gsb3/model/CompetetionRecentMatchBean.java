/*
 * Carries one recent match as Gson reads it and turns it into the three node levels of a tree
 * list. HeadTiltle holds the tournament name and time, MatchMainInfo holds the match row with
 * teams, scores and follow flag, and TeamBattle entries are its children. getMatchMainInfo copies
 * the match fields into a collapsed MatchMainInfo whose children are the teamBattle entries.
 * getMatchMainInfoList keeps such nodes in a list cached on the bean, and addListItem adds more
 * nodes to its front.
 */
package com.talvitia.sports.gsb3.model;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CompetetionRecentMatchBean {
    @SerializedName("awayTeamId")
    public Integer awayTeamId;
    @SerializedName("awayTeamLogo")
    public String awayTeamLogo;
    @SerializedName("awayTeamName")
    public String awayTeamName;
    @SerializedName("awayTeamScore")
    public Integer awayTeamScore;
    @SerializedName("bo")
    public Integer bo;
    @SerializedName("hasFollow")
    public int hasFollow;
    @SerializedName("homeTeamId")
    public Integer homeTeamId;
    @SerializedName("homeTeamLogo")
    public String homeTeamLogo;
    @SerializedName("homeTeamName")
    public String homeTeamName;
    @SerializedName("homeTeamScore")
    public Integer homeTeamScore;
    @SerializedName("id")
    public String id;
    /**
     * Filled only through getMatchMainInfoList and addListItem.
     */
    private List<MatchMainInfo> lists;
    public boolean isTitle = false;

    @SerializedName("matchTime")
    public String matchTime;
    @SerializedName("sportId")
    public Integer sportId;
    @SerializedName("status")
    public Integer status;
    @SerializedName("teamBattle")
    public List<TeamBattle> teamBattle = null;
    @SerializedName("tournamentId")
    public Integer tournamentId;
    @SerializedName("tournamentName")
    public String tournamentName;

    /**
     * Returns a new header node on each call.
     */
    public HeadTiltle getHeadTitle() {
        HeadTiltle headTiltle = new HeadTiltle();
        headTiltle.matchName = this.tournamentName;
        headTiltle.matchTime = this.matchTime;
        return headTiltle;
    }


    /**
     * 第一层数据
     */
    public static class HeadTiltle extends BaseNode {
        public String matchName;
        public String matchTime;

        /**
         * Null children make the header a leaf.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }

    /**
     * Each call makes a new node, so expand state set on one result is not shared with another.
     * The team scores are Integer here but int in MatchMainInfo, so they are unboxed and must be
     * non-null.
     */
    public MatchMainInfo getMatchMainInfo() {
        MatchMainInfo mainInfo = new MatchMainInfo();

        mainInfo.matchTime = matchTime;

        mainInfo.homeTeamLogo = homeTeamLogo;
        mainInfo.homeTeamName = homeTeamName;
        mainInfo.homeTeamScore = homeTeamScore;

        mainInfo.awayTeamName = awayTeamName;
        mainInfo.awayTeamLogo = awayTeamLogo;
        mainInfo.awayTeamScore = awayTeamScore;
        mainInfo.matchId = id;
        mainInfo.hasFollow = hasFollow;

        // The children are the same TeamBattle objects, not copies. A null or empty teamBattle
        // leaves no children, and setExpanded(false) starts the node collapsed.
        mainInfo.setNodes(teamBattle);
        mainInfo.setExpanded(false);
        return mainInfo;
    }


    public List<MatchMainInfo> getMatchMainInfoList() {
        // The list is built once from this bean's own fields and then reused, so later changes to
        // those fields do not reach the cached node.
        if (lists == null) {
            lists = new ArrayList<>();
            lists.add(getMatchMainInfo());
        }
        return lists;
    }

    public void addListItem(MatchMainInfo mainInfo) {
        // Inserts at index 0: starting from [own], adding A then B gives [B, A, own], so the
        // bean's own match ends up last.
        getMatchMainInfoList().add(0, mainInfo);
    }

    /**
     * 第二层数据
     */
    public static class MatchMainInfo extends BaseExpandNode {
        public String matchTime;
        public String homeTeamLogo;
        public String homeTeamName;
        public int homeTeamScore;
        public String awayTeamName;
        public String awayTeamLogo;
        public int awayTeamScore;
        public int hasFollow;
        public String matchId;
        public List<BaseNode> nodes = new ArrayList<>();

        public void setNodes(List<TeamBattle> teamBattle) {
            // Appends rather than replaces, so calling it twice repeats the battles among the
            // children.
            if (teamBattle != null && teamBattle.size() > 0) {
                nodes.addAll(teamBattle);
            }
        }

        public MatchMainInfo() {
        }

        /**
         * Returns the live nodes list, so changes to that list change the node's children.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return nodes;
        }
    }

    /**
     * 第三层数据
     */
    public static class TeamBattle extends BaseNode {
        @SerializedName("awayLogo")
        public String awayLogo;
        @SerializedName("awayName")
        public String awayName;
        @SerializedName("awayScore")
        public Integer awayScore;
        @SerializedName("battleId")
        public String battleId;
        /**
         * These first-event flags and isWinner are plain ints, and nothing here assigns them a
         * meaning.
         */
        @SerializedName("fiveRoundFirstWin")
        public int fiveRoundFirstWin;
        @SerializedName("hostLogo")
        public String hostLogo;
        @SerializedName("hostName")
        public String hostName;
        @SerializedName("hostScore")
        public Integer hostScore;
        @SerializedName("hostTeamId")
        public Integer hostTeamId;
        @SerializedName("isFirstBlood")
        public int isFirstBlood;
        @SerializedName("isFirstDominates")
        public int isFirstDominates;
        @SerializedName("isFirstDragon")
        public int isFirstDragon;
        @SerializedName("isFirstNashor")
        public int isFirstNashor;
        @SerializedName("isFirstRoushan")
        public int isFirstRoushan;
        @SerializedName("isFirstTower")
        public int isFirstTower;
        @SerializedName("isFirstTyrant")
        public int isFirstTyrant;
        @SerializedName("isFiveKills")
        public int isFiveKills;
        @SerializedName("isTenKills")
        public int isTenKills;
        @SerializedName("isWinner")
        public int isWinner;
        @SerializedName("matchId")
        public String matchId;
        /**
         * Here matchTime is an Integer, unlike the String matchTime of the outer bean.
         */
        @SerializedName("matchTime")
        public Integer matchTime;
        @SerializedName("periodOneFirstWin")
        public int periodOneFirstWin;
        @SerializedName("periodTwoFirstWin")
        public int periodTwoFirstWin;
        @SerializedName("statKills")
        public Integer statKills;
        @SerializedName("teamId")
        public Integer teamId;
        @SerializedName("tenRoundFirstWin")
        public int tenRoundFirstWin;
        @SerializedName("timePlayed")
        public Integer timePlayed;
        @SerializedName("tournamentName")
        public String tournamentName;

        /**
         * Null children make each battle a leaf.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
