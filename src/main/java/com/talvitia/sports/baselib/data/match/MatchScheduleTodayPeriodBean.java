package com.talvitia.sports.baselib.data.match;

import com.google.gson.annotations.SerializedName;

/**
 * Period scores of one match. Period1 to Period7 are the halves / quarters / sets / innings in
 * order; Current is the running total, Normaltime the score after regular time, Overtime and
 * Penalties the extra-time and shoot-out scores, ot and pt their final results when sent apart.
 */
public class MatchScheduleTodayPeriodBean {
    @SerializedName("Period1")
    public MatchScheduleTodayPeriodItemBean Period1;
    @SerializedName("Period2")
    public MatchScheduleTodayPeriodItemBean Period2;
    @SerializedName("Period3")
    public MatchScheduleTodayPeriodItemBean Period3;
    @SerializedName("Period4")
    public MatchScheduleTodayPeriodItemBean Period4;
    @SerializedName("Period5")
    public MatchScheduleTodayPeriodItemBean Period5;
    @SerializedName("Period6")
    public MatchScheduleTodayPeriodItemBean Period6;
    @SerializedName("Period7")
    public MatchScheduleTodayPeriodItemBean Period7;
    @SerializedName("Current")
    public MatchScheduleTodayPeriodItemScoreBean Current;
    @SerializedName("Normaltime")
    public MatchScheduleTodayPeriodItemScoreBean Normaltime;
    @SerializedName("Overtime")
    public MatchScheduleTodayPeriodItemScoreBean Overtime;
    @SerializedName("Penalties")
    public MatchScheduleTodayPeriodItemScoreBean Penalties;
    @SerializedName("ot")
    public MatchScheduleTodayPeriodItemScoreBean ot;
    @SerializedName("pt")
    public MatchScheduleTodayPeriodItemScoreBean pt;

    public MatchScheduleTodayPeriodBean() {
    }

    /**
     * The stream parser's order: the first four periods last to first, then periods 5 to 7, then
     * normal time, extra time, penalties, the separate extra-time result and the current score.
     */
    public MatchScheduleTodayPeriodBean(MatchScheduleTodayPeriodItemBean Period4, MatchScheduleTodayPeriodItemBean Period3,
                                        MatchScheduleTodayPeriodItemBean Period2, MatchScheduleTodayPeriodItemBean Period1,
                                        MatchScheduleTodayPeriodItemBean Period5, MatchScheduleTodayPeriodItemBean Period6,
                                        MatchScheduleTodayPeriodItemBean Period7,
                                        MatchScheduleTodayPeriodItemScoreBean Normaltime, MatchScheduleTodayPeriodItemScoreBean Overtime,
                                        MatchScheduleTodayPeriodItemScoreBean Penalties, MatchScheduleTodayPeriodItemScoreBean ot,
                                        MatchScheduleTodayPeriodItemScoreBean Current) {
        this.Period1 = Period1;
        this.Period2 = Period2;
        this.Period3 = Period3;
        this.Period4 = Period4;
        this.Period5 = Period5;
        this.Period6 = Period6;
        this.Period7 = Period7;
        this.Normaltime = Normaltime;
        this.Overtime = Overtime;
        this.Penalties = Penalties;
        this.ot = ot;
        this.Current = Current;
    }

    public MatchScheduleTodayPeriodItemScoreBean getCurrent() {
        return Current;
    }
}
