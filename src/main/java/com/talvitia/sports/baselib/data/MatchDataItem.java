package com.talvitia.sports.baselib.data;

public class MatchDataItem {
}
