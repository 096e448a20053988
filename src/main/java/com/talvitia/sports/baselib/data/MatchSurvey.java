package com.talvitia.sports.baselib.data;

public class MatchSurvey {
}
