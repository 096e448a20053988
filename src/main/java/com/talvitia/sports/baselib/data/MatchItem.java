package com.talvitia.sports.baselib.data;

public class MatchItem {
}
