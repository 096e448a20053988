/*
 * Maps player position codes 0 to 6 to labels for two games, and typeOfValue picks the label for a
 * code.
 */
package com.talvitia.sports.gsb3.constant;

public enum PositionEnum {
    INVALID(0, "未知", "未知"),
    UP_SINGLE(1, "一号位", "上单"),
    JUNGLE(2, "二号位", "打野"),
    MID_SINGLE(3, "三号位", "中单"),
    ADC(4, "四号位", "ADC"),
    SUPPORT(5, "五号位", "辅助"),
    COACH(6, "教练", "未知");

    public int code;
    public String dotaDesc;
    public String lolDesc;

    PositionEnum(int code, String dotaDesc, String lolDesc) {
        this.code = code;
        this.dotaDesc = dotaDesc;
        this.lolDesc = lolDesc;
    }

    public static String typeOfValue(int type, boolean isLol) {
        String typeString = INVALID.dotaDesc;
        // Indexes by declaration order, which matches code here: type 4 with isLol gives ADC, and
        // type 7 or more falls back to INVALID's dotaDesc.
        if (type < values().length) {
            typeString = isLol ? values()[type].lolDesc : values()[type].dotaDesc;
        }
        return typeString;
    }
}
