package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An e-sports score push: the match (matchId, sportId = game type), the achievements it reports
 * (first blood, towers, rounds...) as events, and the battle (map/game) score when it carries one.
 */
public class BraleRia {
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("events")
    private List<BraleRiaEvent> events;
    @SerializedName("battle")
    private Battle battle;

    public String getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public List<BraleRiaEvent> getEvents() {
        return events;
    }

    public Battle getBattle() {
        return battle;
    }

    /** The score in games (maps) of the match the push belongs to. */
    public static class Battle {
        @SerializedName("hostScore")
        private int hostScore;
        @SerializedName("awayScore")
        private int awayScore;

        public int getHostScore() {
            return hostScore;
        }

        public int getAwayScore() {
            return awayScore;
        }
    }
}
