/*
 * Groups one match's odds entries under the numeric JSON member names "1", "2", "3", "9", "121",
 * "122", "128" and "130". Each entry is read into a MatchOdsItemBean field whose name begins with
 * an underscore, because a Java identifier can't start with a digit. An absent key leaves its
 * field null.
 */
package com.talvitia.sports.baselib.data.match;

import com.google.gson.annotations.SerializedName;

public class MatchOdsBean {
    @SerializedName(value = "matchId")
    public int matchId;
    @SerializedName(value = "1")
    public MatchOdsItemBean _1;
    @SerializedName(value = "2")
    public MatchOdsItemBean _2;
    @SerializedName(value = "3")
    public MatchOdsItemBean _3;
    @SerializedName(value = "9")
    public MatchOdsItemBean _9;
    @SerializedName(value = "128")
    public MatchOdsItemBean _128;
    @SerializedName(value = "121")
    public MatchOdsItemBean _121;
    @SerializedName(value = "122")
    public MatchOdsItemBean _122;
    @SerializedName(value = "130")
    public MatchOdsItemBean _130;

    public MatchOdsBean() {
    }

    /**
     * Parameters run _1, _2, _3, _121, _128, _122, _9, _130, which is not field order, so callers
     * must pass arguments in this order; matchId is not set here and stays 0.
     */
    public MatchOdsBean(MatchOdsItemBean _1, MatchOdsItemBean _2, MatchOdsItemBean _3, MatchOdsItemBean _121, MatchOdsItemBean _128, MatchOdsItemBean _122, MatchOdsItemBean _9, MatchOdsItemBean _130) {
        this._1 = _1;
        this._2 = _2;
        this._3 = _3;
        this._9 = _9;
        this._128 = _128;
        this._121 = _121;
        this._122 = _122;
        this._130 = _130;
    }

    public int getMatchId() {
        return matchId;
    }

    public MatchOdsItemBean get_1() {
        return _1;
    }

    public MatchOdsItemBean get_121() {
        return _121;
    }

    public MatchOdsItemBean get_122() {
        return _122;
    }

    public MatchOdsItemBean get_128() {
        return _128;
    }

    public MatchOdsItemBean get_130() {
        return _130;
    }

    public MatchOdsItemBean get_2() {
        return _2;
    }

    public MatchOdsItemBean get_3() {
        return _3;
    }

    public MatchOdsItemBean get_9() {
        return _9;
    }

    /**
     * Setters exist only for matchId, _130 and _9; the other entries are set through the public
     * fields or the constructor.
     */
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void set_130(MatchOdsItemBean _130) {
        this._130 = _130;
    }

    public void set_9(MatchOdsItemBean _9) {
        this._9 = _9;
    }
}
