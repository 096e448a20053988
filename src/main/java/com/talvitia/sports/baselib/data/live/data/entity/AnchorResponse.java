package com.talvitia.sports.baselib.data.live.data.entity;

public class AnchorResponse {


    public AnchorResponse() {
    }
}
