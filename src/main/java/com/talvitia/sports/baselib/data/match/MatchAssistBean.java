/*
 * Public-field holder for one match's display data: league colour, names, logo and level, plus
 * each side's names, rank and logo. Only matchId is numeric; ids, ranks and flags are strings, and
 * the unannotated fields map by their own names.
 */
package com.talvitia.sports.baselib.data.match;

public class MatchAssistBean {
    public String txtColor;
    public long matchId;
    public String matchColor;
    public String matchFullName;
    public String groupId;

    public String matchEnName;
    public String matchLogo;
    public String matchLevel;

    public String hostEnName;
    public String hostRank;
    public String hostLogo;

    public String guestEnName;
    public String guestRank;
    public String guestLogo;

    public String tennisType;
    public String areaId;
    public String matchTraName;
    public String hostTraName;
    public String guestTraName;
    public String hotFlag;
    public String leagueId;
}
