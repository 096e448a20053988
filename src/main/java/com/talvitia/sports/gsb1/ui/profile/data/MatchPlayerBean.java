/*
 * Public-field holder for one player's figures; assist is a String while goals and penalties are
 * ints.
 */
package com.talvitia.sports.gsb1.ui.profile.data;

public class MatchPlayerBean {
    public String assist;
    public int goals;
    public String nationality;
    public int penalties;
    public int playerId;
    public String playerLogo;
    public String playerName;
    public int playingTime;
    public int presence;
    public String teamName;
}
