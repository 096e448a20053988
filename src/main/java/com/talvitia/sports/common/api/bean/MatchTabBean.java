package com.talvitia.sports.common.api.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The secondary navigation of the score pages: the league tabs of each sport group.
 */
public class MatchTabBean {

    @SerializedName("football")
    private List<ScoreLeagueTabBean> football;
    @SerializedName("basketball")
    private List<ScoreLeagueTabBean> basketball;
    @SerializedName("esport")
    private List<ScoreLeagueTabBean> esport;
    @SerializedName("other")
    private List<ScoreLeagueTabBean> other;

    public List<ScoreLeagueTabBean> getFootball() {
        return football;
    }

    public void setFootball(List<ScoreLeagueTabBean> football) {
        this.football = football;
    }

    public List<ScoreLeagueTabBean> getBasketball() {
        return basketball;
    }

    public void setBasketball(List<ScoreLeagueTabBean> basketball) {
        this.basketball = basketball;
    }

    public List<ScoreLeagueTabBean> getEsport() {
        return esport;
    }

    public void setEsport(List<ScoreLeagueTabBean> esport) {
        this.esport = esport;
    }

    public List<ScoreLeagueTabBean> getOther() {
        return other;
    }

    public void setOther(List<ScoreLeagueTabBean> other) {
        this.other = other;
    }
}
