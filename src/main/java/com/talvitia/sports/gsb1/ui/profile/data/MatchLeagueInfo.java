/*
 * Plain data holder for one league record, exposed as public mutable fields with no logic or
 * checks.
 */
package com.talvitia.sports.gsb1.ui.profile.data;

public class MatchLeagueInfo {
    public int categoryId;
    public String cnAlias;
    public String cnName;
    public int currentSeasonId;
    public String enAlias;
    public String enName;
    public int id;
    public int isHot;
    public String logoUrl;
    public int sportId;
    public int type;
}
