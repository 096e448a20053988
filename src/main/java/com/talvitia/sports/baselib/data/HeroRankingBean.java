package com.talvitia.sports.baselib.data;

public class HeroRankingBean {
}
