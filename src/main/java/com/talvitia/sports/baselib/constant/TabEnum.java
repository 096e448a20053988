/*
 * Maps the string codes of app tabs and sub-tabs to display descriptions. Top-level tabs use codes
 * 1 to 5, and each one's sub-tabs use higher codes listed under it. Lookups scan all constants
 * linearly and fall back to INVALID.
 */
package com.talvitia.sports.baselib.constant;

import app.config.AppConstants;

public enum TabEnum{

    /**
     * Fallback for codes that match no constant, including null.
     */
    INVALID("0", ""),

    SCORE("1", "比分列表"),
    SCORE_DOTA("6", "DOTA2"),
    /**
     * The ODS, video and animation sub-tabs repeat per game with consecutive codes, e.g. DOTA2
     * uses 24 to 26 and CSGO uses 27 to 29.
     */
    SCORE_DOTA_ODS("24", AppConstants.ODS_DESC),
    SCORE_DOTA_VIDEO("25", "视频直播"),
    SCORE_DOTA_ANIM("26", "动画直播"),
    SCORE_CS("7", "CSGO"),
    SCORE_CS_ODS("27", AppConstants.ODS_DESC),
    SCORE_CS_VIDEO("28", "视频直播"),
    SCORE_CS_ANIM("29", "动画直播"),
    SCORE_LOL("8", "LOL"),
    SCORE_LOL_ODS("30", AppConstants.ODS_DESC),
    SCORE_LOL_VIDEO("31", "视频直播"),
    SCORE_LOL_ANIM("32", "动画直播"),
    SCORE_KOG("9", "KOG"),
    SCORE_KOG_ODS("33", AppConstants.ODS_DESC),
    SCORE_KOG_VIDEO("34", "视频直播"),
    SCORE_KOG_ANIM("35", "动画直播"),

    COMPETE("2", "约战列表"),
    COMPETE_KOG("10", "王者荣耀"),
    COMPETE_PEACE("11", "和平精英"),

    LIVE("3", "直播列表"),
    LIVE_GS("12", "直播" + AppConstants.GS_DESC),
    LIVE_GS_RECORD("13", AppConstants.GS_DESC + "记录"),
    LIVE_CHAT("14", "直播聊天"),

    INTEGRAL("4", "礼品中心"),

    USER("5", "个人中心"),
    USER_CIRCLE("15", "圈子数量"),
    USER_FOCUS("16", "关注数量"),
    USER_FANS("17", "粉丝数量"),
    USER_PROMOTE("18", "我要推广"),
    USER_INTEGRAL_TASK("19", "积分任务"),
    USER_GAME("20", "游戏信息"),
    USER_GS_RECORD("21", AppConstants.GS_DESC + "记录"),
    USER_COMPETE_RECORD("22", "约战记录"),
    USER_CUSTOMER_SERVICE("23", "客服中心"),
    ;

    public String code;
    public String desc;

    TabEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static String getDesc(String code) {
        for (TabEnum value : TabEnum.values()) {
            // Calling equals on the stored code means a null argument just matches nothing and
            // yields INVALID's description instead of throwing; if codes were duplicated, the
            // first declared constant would win.
            if (value.code.equals(code)) {
                return value.desc;
            }
        }
        return INVALID.desc;
    }

    /**
     * Same scan as getDesc but returns the constant, e.g. "7" gives SCORE_CS and "99" gives
     * INVALID.
     */
    public static TabEnum typeOfValue(String code) {
        for (TabEnum value : TabEnum.values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return INVALID;
    }
}
