/*
 * Maps a finer-grained match status code (halves, pauses, cancellations and numbered rounds) to
 * its Chinese label and back. The numbering differs from MatchStatus: here UN_START is 0 and
 * MATCHING is 10, while in MatchStatus they are 1 and 2, so codes from the two enums cannot be
 * used in place of each other. Every lookup is a linear scan over the 15 constants and falls back
 * to INVALID.
 */
package com.talvitia.sports.gsb3.model;

import android.text.TextUtils;

/**
 * 0:未开始
 * 1:上半场
 * 2:下半场
 * 10:进行中
 * 30:暂停
 * 40:取消
 * 41:延期
 * 42:推迟
 * 43:中断
 * 10001：第一局
 * 10002：第二局
 * 10003：第三局
 * 10004：第四局
 * 10005：第五局
 */
public enum MatchStatusCode {
    /**
     * 无效
     */
    INVALID(-3235, ""),

    /**
     * 未开始
     */
    UN_START(0, "未开始"),

    /**
     * 上半场
     */
    UP_HALF(1, "上半场"),

    /**
     * 下半场
     */
    DOWN_HALF(2, "下半场"),

    /**
     * 进行中
     */
    MATCHING(10, "进行中"),

    /**
     * 暂停
     */
    PAUSE(30, "暂停"),

    /**
     * 取消
     */
    CANCEL(40, "取消"),

    /**
     * 延期
     */
    DELAY(41, "延期"),

    /**
     * 推迟
     */
    PUT_OFF(42, "推迟"),

    /**
     * 中断
     */
    SHUT_DOWN(43, "中断"),

    /**
     * 第一局
     */
    FIRST_ROUND(10001, "第一局"),

    /**
     * 第二局
     */
    SECOND_ROUND(10002, "第二局"),

    /**
     * 第三局
     */
    THIRD_ROUND(10003, "第三局"),

    /**
     * 第四局
     */
    FORTH_ROUND(10004, "第四局"),

    /**
     * 第五局
     */
    FIFTH_ROUND(10005, "第五局"),
    ;

    public int code;
    public String desc;

    MatchStatusCode(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Reverse lookup by label. For example, "暂停" returns 30. A null or empty value, or an unknown
     * label, returns INVALID.code.
     */
    public static int getCode(String value) {
        if (TextUtils.isEmpty(value)) {
            return INVALID.code;
        }
        for (MatchStatusCode type : values()) {
            if (value.equals(type.desc)) {
                return type.code;
            }
        }
        return INVALID.code;
    }

    /**
     * Returns the label for a code. For example, 41 gives "延期" and 10003 gives "第三局". An unknown
     * code such as 5 returns INVALID.desc instead of null.
     */
    public static String getDesc(int code) {
        for (MatchStatusCode type : values()) {
            if (type.code == code) {
                return type.desc;
            }
        }
        return INVALID.desc;
    }

    /**
     * Same scan as getDesc, but it returns the constant itself. An unknown value returns INVALID,
     * never null.
     */
    public static MatchStatusCode typeOfValue(int value) {
        for (MatchStatusCode type : values()) {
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
