/*
 * Mutable holder for three string identifiers (season, team and type), each reached only through
 * its own getter and setter, with no validation.
 */
package com.talvitia.sports.gsb1.ui.profile.data;

public class ClubTeamSeasonIdBean {
    private String seasonId;
    private String teamId;
    private String type;

    public String getSeasonId() {
        return seasonId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getType() {
        return type;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * toString wraps each field in single quotes, so a null field prints as 'null' inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "ClubTeamSeasonIdBean{" +
            "seasonId='" + seasonId + '\'' +
            ", teamId='" + teamId + '\'' +
            ", type='" + type + '\'' +
            '}';
    }
}
