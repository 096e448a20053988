/*
 * Carries an odds update for one match: the inherited PsBean header, a list of MatchOdsItemBean
 * entries, a match status code and an odd type string, each filled by Gson from the key in its
 * annotation.
 */
package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.match.MatchOdsItemBean;

import java.util.List;

public class MainOds extends PsBean {

    /**
     * This is null when the message has no loOds key; otherwise Gson builds the list from the JSON
     * array.
     */
    @SerializedName("loOds")
    private List<MatchOdsItemBean> loOds;

    /**
     * A primitive int, so a missing matchStatus key reads as 0 rather than null.
     */
    @SerializedName("matchStatus")
    private int matchStatus;

    public List<MatchOdsItemBean> getLoOds() {
        return loOds;
    }

    @Override
    public int getMatchId() {
        return matchId;
    }

    @SerializedName("oddType")
    private String oddType;

    public int getMatchStatus() {
        return matchStatus;
    }

    public String getOddType() {
        return oddType;
    }

    public void setLoOds(List<MatchOdsItemBean> loOds) {
        this.loOds = loOds;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setOddType(String oddType) {
        this.oddType = oddType;
    }
}
