package com.talvitia.sports.baselib.api.entity;

public class CusDataBean {
}
