package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One team of an e-sports competition with its players (the team card of the competition page).
 */
public class CompetitionTeamMemberBean {
    @SerializedName("teamId")
    public int teamId;
    @SerializedName("teamName")
    public String teamName;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("players")
    public List<Players> players;

    public String getCompetetionTeamName() {
        return teamName;
    }

    /** One player of the team: name and picture. */
    public static class Players {
        @SerializedName("playerName")
        public String playerName;
        @SerializedName("logo")
        public String logo;

        public String getPlayerName() {
            return playerName;
        }
    }
}
