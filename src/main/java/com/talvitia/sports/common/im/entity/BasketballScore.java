package com.talvitia.sports.common.im.entity;

import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.google.gson.annotations.SerializedName;

/**
 * Basketball score push: the four quarters and up to two overtime periods, the current and overtime totals
 * and the period type (4 when the match is played in four quarters).
 */
public class BasketballScore extends PsBean {

    @SerializedName("Period1")
    private MatchScheduleTodayPeriodItemBean period1;
    @SerializedName("Period2")
    private MatchScheduleTodayPeriodItemBean period2;
    @SerializedName("Period3")
    private MatchScheduleTodayPeriodItemBean period3;
    @SerializedName("Period4")
    private MatchScheduleTodayPeriodItemBean period4;
    @SerializedName("Period5")
    private MatchScheduleTodayPeriodItemBean period5;
    @SerializedName("Period6")
    private MatchScheduleTodayPeriodItemBean period6;
    @SerializedName("Current")
    private MatchScheduleTodayPeriodItemScoreBean current;
    @SerializedName("Overtime")
    private MatchScheduleTodayPeriodItemScoreBean overtime;
    @SerializedName("periodType")
    private int periodType;

    public MatchScheduleTodayPeriodItemBean getPeriod1() {
        return period1;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod2() {
        return period2;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod3() {
        return period3;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod4() {
        return period4;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod5() {
        return period5;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod6() {
        return period6;
    }

    public MatchScheduleTodayPeriodItemScoreBean getCurrent() {
        return current;
    }

    public MatchScheduleTodayPeriodItemScoreBean getOvertime() {
        return overtime;
    }

    public int getPeriodType() {
        return periodType;
    }

}
