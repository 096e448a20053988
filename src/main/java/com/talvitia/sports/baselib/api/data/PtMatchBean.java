package com.talvitia.sports.baselib.api.data;

public class PtMatchBean {


    public PtMatchBean() {
    }
}
