package com.talvitia.sports.baselib.data;

/**
 * Match and tab types. The e-sports codes are the sport ids of the e-sports pushes and list rooms
 * (SportKeys, ParserFactory, the room modes of MatchHomeFragment: 101 CS:GO, 102 LOL, 103 KoG,
 * 104 DOTA2), which the e-sports service also sends as matchType and sportId, so they never meet
 * football's or basketball's sport ids; the other codes only identify tabs and filter switches
 * inside the app. Codes are unique, so
 * look entries up by code (typeOfValue) or by title (getCode), never by ordinal.
 */
public enum MatchEnum {

    INVALID(0, ""),

    LOL(102, "LOL"),
    DOTA(104, "DOTA2"),
    CS(101, "CSGO"),
    KOG(103, "王者荣耀"),

    TENNIS_BALL(20, "网球"),
    BASE_BALL(21, "棒球"),
    SEARCH(22, "搜索"),

    ALL_FOOTBALL(30, "足球-全部"),
    HOT_FOOTBALL(31, "足球-热门"),
    ALL_BASKETBALL(32, "篮球-全部"),
    HOT_BASKETBALL(33, "篮球-热门"),

    MATCH_FOOTBALL_ALL(40, "全部"),
    MATCH_FOOTBALL_HOST(41, "主场"),
    MATCH_FOOTBALL_AWAY(42, "客场"),
    // MatchFloatTab marks its half buttons selected on 115 and 116
    MATCH_FOOTBALL_HALF_UP(115, "上半场"),
    MATCH_FOOTBALL_HALF_DOWN(116, "下半场"),

    MATCH_BASKETBALL_ALL(50, "全部"),
    MATCH_BASKETBALL_HOST(51, "主场"),
    MATCH_BASKETBALL_AWAY(52, "客场"),
    ;

    public final int code;
    public final String desc;

    MatchEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * The entry with this code; INVALID when none has it, never null, so callers may switch on it.
     */
    public static MatchEnum typeOfValue(int code) {
        for (MatchEnum e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return INVALID;
    }

    /**
     * The code of the first entry whose title is desc; INVALID's code (0) when none matches.
     */
    public static int getCode(String desc) {
        if (desc != null) {
            for (MatchEnum e : values()) {
                if (e != INVALID && e.desc.equals(desc)) {
                    return e.code;
                }
            }
        }
        return INVALID.code;
    }
}
