/*
 * Groups one match id with its period bean and a stats item stored in the field named penalty,
 * with an empty and a full constructor. toString prints all three fields, relying on each bean's
 * own toString.
 */
package com.talvitia.sports.gsb.ui.score.bean;

import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

public class MatchPeriodAndStatsBean {
    public int matchId;
    public MatchScheduleTodayPeriodBean period;
    public MatchScheduleTodayStatsResponseItemBean penalty;

    public MatchPeriodAndStatsBean(int matchId, MatchScheduleTodayPeriodBean period, MatchScheduleTodayStatsResponseItemBean penalty) {
        this.matchId = matchId;
        this.period = period;
        this.penalty = penalty;
    }

    public MatchPeriodAndStatsBean() {
    }

    @Override
    public String toString() {
        return "MatchPeriodAndStatsBean{" +
                "matchId=" + matchId +
                ", period=" + period +
                ", penalty=" + penalty +
                '}';
    }
}
