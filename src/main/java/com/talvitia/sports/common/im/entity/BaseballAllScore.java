package com.talvitia.sports.common.im.entity;

import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.google.gson.annotations.SerializedName;

/**
 * Baseball score push with the runs of each inning (up to ten) and the current total.
 */
public class BaseballAllScore extends PsBean {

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
    @SerializedName("Period7")
    private MatchScheduleTodayPeriodItemBean period7;
    @SerializedName("Period8")
    private MatchScheduleTodayPeriodItemBean period8;
    @SerializedName("Period9")
    private MatchScheduleTodayPeriodItemBean period9;
    @SerializedName("Period10")
    private MatchScheduleTodayPeriodItemBean period10;
    @SerializedName("Current")
    private MatchScheduleTodayPeriodItemScoreBean current;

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

    public MatchScheduleTodayPeriodItemBean getPeriod7() {
        return period7;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod8() {
        return period8;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod9() {
        return period9;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod10() {
        return period10;
    }

    public MatchScheduleTodayPeriodItemScoreBean getCurrent() {
        return current;
    }

}
