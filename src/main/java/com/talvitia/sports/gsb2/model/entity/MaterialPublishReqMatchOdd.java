/*
 * Odds values for one play type inside a publish request, with draw, win, lose and hp kept as
 * strings and read through ValueUtils.nonNullString. The fields match MaterialDetailOdd minus
 * matchId and prophecyId, so the match comes from the MaterialPublishReqMatch or
 * MaterialPublishReq that holds this object.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

public class MaterialPublishReqMatchOdd {
    private String   draw;
    private String   hp;
    private String   lose;
    private String   playType;
    private String   win;

    public String getDraw() {
        return ValueUtils.nonNullString(this.draw);
    }

    public String getHp() {
        return ValueUtils.nonNullString(this.hp);
    }

    public String getLose() {
        return ValueUtils.nonNullString(this.lose);
    }

    public String getPlayType() {
        return ValueUtils.nonNullString(this.playType);
    }

    public String getWin() {
        return ValueUtils.nonNullString(this.win);
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
