package com.talvitia.sports.baselib.api.data;

public class FootballMatchEventProgressBarBean {


    public FootballMatchEventProgressBarBean() {
    }
}
