package com.talvitia.sports.baselib.api.data;

public class FootballMatchEventProgressList {


    public FootballMatchEventProgressList() {
    }
}
