/*
 * Maps between a numeric match-status code and its Chinese label, with INVALID returned when a
 * lookup finds no match. Both lookups scan values() in order and return on the first hit.
 */
package com.talvitia.sports.gsb3.model;

import android.text.TextUtils;

public enum MatchStatus {
    /**
     * 无效
     */
    INVALID(0, ""),

    /**
     * 未开始
     */
    UN_START(1, "未开始"),

    /**
     * 进行中
     */
    MATCHING(2, "进行中"),

    /**
     * 已结束
     */
    FINISH(3, "已结束"),

    /**
     * 已取消
     */
    CANCEL(4, "已取消"),

    ;
    public int code;
    public String desc;

    MatchStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Finds a status by its label. For example, "进行中" returns 2. A null or empty value returns
     * INVALID.code early, and any label not matched returns it too.
     */
    public static int getCode(String value) {
        if (TextUtils.isEmpty(value)) {
            return INVALID.code;
        }
        for (MatchStatus type : values()) {
            if (value.equals(type.desc)) {
                return type.code;
            }
        }
        return INVALID.code;
    }

    /**
     * Finds a constant by its code. For example, 3 gives FINISH and 7 gives INVALID, so callers
     * never get null back.
     */
    public static MatchStatus typeOfValue(int value) {
        for (MatchStatus type : values()) {
            if (type.code == value) {
                return type;
            }
        }
        return INVALID;
    }

    @Override
    public String toString() {
        return "MatchStatusCode{" +
                "code=" + code +
                ", desc='" + desc + '\'' +
                '}';
    }
}
