package com.talvitia.sports.baselib.data.live.data.anchor.data;

public class AnchorVipSeatList {


    public AnchorVipSeatList() {
    }
}
