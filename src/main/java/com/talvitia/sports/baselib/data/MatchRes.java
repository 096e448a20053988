package com.talvitia.sports.baselib.data;

public class MatchRes {
}
