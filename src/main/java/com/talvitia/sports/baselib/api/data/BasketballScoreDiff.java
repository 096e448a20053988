/*
 * Holds a score trend for one game: the largest host and guest leads, a periodType value, and a
 * list of ScoreDiff points. It only stores values and does no computation. The nested ScoreDiff
 * type carries each point's diff, id, scores text and status name.
 */
package com.talvitia.sports.baselib.api.data;

import java.util.List;

public class BasketballScoreDiff {

    /**
     * The lead fields are primitive ints, so an absent value reads as 0, the same as a real zero
     * lead. They are stored as given, not derived from the list.
     */
    private int          maxLeadHost;        //主队最大领先分数
    private int          maxLeadGuest;        //客队最大领先分数
    private int          periodType;            //走势维度
    private List<ScoreDiff> list;            //比分走势

    /**
     * Returns the list itself, not a copy. It is null until setList runs.
     */
    public List<ScoreDiff> getList() {
        return list;
    }

    public int getMaxLeadGuest() {
        return maxLeadGuest;
    }

    public int getMaxLeadHost() {
        return maxLeadHost;
    }

    public int getPeriodType() {
        return periodType;
    }

    public void setList(List<ScoreDiff> list) {
        this.list = list;
    }

    public void setMaxLeadGuest(int maxLeadGuest) {
        this.maxLeadGuest = maxLeadGuest;
    }

    public void setMaxLeadHost(int maxLeadHost) {
        this.maxLeadHost = maxLeadHost;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    /**
     * Declared static, so instances can be created without an enclosing BasketballScoreDiff.
     */
    public static class ScoreDiff {

        private int    diff;        //分差
        private long   id;
        /**
         * scores is kept as one string and is not parsed here. diff is stored separately instead
         * of being computed from it, so the two are never checked against each other.
         */
        private String scores;        //比分
        private String statusName;    //状态名

        public int getDiff() {
            return diff;
        }

        public long getId() {
            return id;
        }

        public String getScores() {
            return scores;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setDiff(int diff) {
            this.diff = diff;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setScores(String scores) {
            this.scores = scores;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

    }
}
