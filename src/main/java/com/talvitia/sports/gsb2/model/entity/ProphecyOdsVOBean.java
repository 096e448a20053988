/*
 * Serializable holder for a play type with its win, draw, lose and hp values, plus a prophecyId.
 * All values are text, stored and returned unchanged, so any of them can be null.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;

/**
 * 预测类型
 **/
public class ProphecyOdsVOBean implements Serializable {

    private String draw;
    private String hp;
    private String lose;
    private String playType;
    /**
     * Not present in ProphecyOdsRequestBean; MultStateTabBean holds a bean of this class by
     * reference.
     */
    private String prophecyId;
    private String win;

    public String getDraw() {
        return draw;
    }

    public String getHp() {
        return hp;
    }

    public String getLose() {
        return lose;
    }

    public String getPlayType() {
        return playType;
    }

    public String getProphecyId() {
        return prophecyId;
    }

    public String getWin() {
        return win;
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

    public void setProphecyId(String prophecyId) {
        this.prophecyId = prophecyId;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
