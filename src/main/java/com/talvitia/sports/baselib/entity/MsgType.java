package com.talvitia.sports.baselib.entity;

public enum MsgType {
    ;
}
