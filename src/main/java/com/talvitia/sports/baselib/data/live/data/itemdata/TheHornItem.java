package com.talvitia.sports.baselib.data.live.data.itemdata;

public class TheHornItem {
}
