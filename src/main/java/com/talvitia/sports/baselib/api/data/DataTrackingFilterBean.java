package com.talvitia.sports.baselib.api.data;

public class DataTrackingFilterBean {


    public DataTrackingFilterBean() {
    }
}
