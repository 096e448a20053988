package com.talvitia.sports.baselib.data.event;

public class MatchBGEvent1 {


    public MatchBGEvent1() {
    }
}
