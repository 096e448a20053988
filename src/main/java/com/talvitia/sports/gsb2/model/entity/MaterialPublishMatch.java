/*
 * Identifies one match chosen for publishing by match id and sport id, with optional host and
 * guest team ranks. Setters return this so calls can be chained, as in new
 * MaterialPublishMatch(id, sport).setHostTeamRank(r). The id getters pass through
 * ValueUtils.nonNullString, whereas the rank getters return the raw field and give null until set.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

import java.io.Serializable;

public class MaterialPublishMatch implements Serializable {

    private String guestTeamRank;// 客队排名
    private String hostTeamRank;
    private String matchId;
    private String sportId;

    /**
     * The no-argument constructor leaves all four fields null.
     */
    public MaterialPublishMatch() {
    }

    public MaterialPublishMatch(String matchId, String sportId) {
        this.matchId = matchId;
        this.sportId = sportId;

    }

    public String getGuestTeamRank() {
        return this.guestTeamRank;
    }

    public String getHostTeamRank() {
        return this.hostTeamRank;
    }

    public String getMatchId() {
        return ValueUtils.nonNullString(matchId);
    }

    public String getSportId() {
        return ValueUtils.nonNullString(sportId);
    }

    public MaterialPublishMatch setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
        return this;
    }

    public MaterialPublishMatch setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
        return this;
    }

    public MaterialPublishMatch setMatchId(String matchId) {
        this.matchId = matchId;
        return this;
    }

    public MaterialPublishMatch setSportId(String sportId) {
        this.sportId = sportId;
        return this;
    }
}
