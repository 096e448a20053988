package com.talvitia.sports.baselib.data.match;

/**
 * Extra values of one stream record (venue, round names, previous bout), kept on the device only.
 */
public class MatchScheduleIncrementBean {
    public int matchId;
    public int isMiddleMatch;                   // 1 中立场
    public String ballArenaName;
    public String roundCountChineseName;
    public String roundCountTypeChineseName;
    public String upBoutHostName;
    public String upBoutAwayName;
    public String upBoutHostTeamGetScore;
    public String upBoutAwayTeamGetScore;
    public int boutNum;
}
