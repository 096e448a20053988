package com.talvitia.sports.baselib.data.live.data.entity;

public class BtResultGiftData {


    public BtResultGiftData() {
    }
}
