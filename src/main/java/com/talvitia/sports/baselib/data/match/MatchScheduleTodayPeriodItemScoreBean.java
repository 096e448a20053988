package com.talvitia.sports.baselib.data.match;

public class MatchScheduleTodayPeriodItemScoreBean {
}
