/*
 * Integer codes for message state: sending 0, success 1, fail 2.
 */
package com.talvitia.sports.baselib.entity;

/**
 * 消息状态枚举
 */
public class MsgStatus {
    public static final int sending = 0;
    public static final int success = 1;
    public static final int fail = 2;
}
