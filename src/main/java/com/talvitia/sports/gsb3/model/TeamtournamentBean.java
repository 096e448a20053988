/*
 * Holds a tournament's int id and name for a tournament list.
 */
package com.talvitia.sports.gsb3.model;

/**
 * @ClassName TeamtournamentBean 赛事列表
 **/
public class TeamtournamentBean {
    public int tournamentId;
    public String tournamentName;
}
