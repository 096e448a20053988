/*
 * Plain data holder for one set of odds tied to a match and a prophecy: draw, win and lose values,
 * plus hp and a play type. Every getter passes its field through ValueUtils.nonNullString. Every
 * setter stores the argument exactly as given, so what a getter returns for an unset field comes
 * from that helper, not from the stored null.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

public class MaterialDetailOdd {
    private String draw;
    private String hp;
    private String lose;
    private String matchId;
    private String playType;
    private String prophecyId;
    private String win;

    public String getDraw() {
        return ValueUtils.nonNullString(draw);
    }

    public String getHp() {
        return ValueUtils.nonNullString(hp);
    }

    public String getLose() {
        return ValueUtils.nonNullString(lose);
    }

    public String getMatchId() {
        return ValueUtils.nonNullString(matchId);
    }

    public String getPlayType() {
        return ValueUtils.nonNullString(playType);
    }

    public String getProphecyId() {
        return ValueUtils.nonNullString(prophecyId);
    }

    public String getWin() {
        return ValueUtils.nonNullString(win);
    }

    /**
     * Setters do no validation or trimming, and the odds values stay as strings that this class
     * never parses.
     */
    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setProphecyId(String prophecyId) {
        this.prophecyId = prophecyId;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
