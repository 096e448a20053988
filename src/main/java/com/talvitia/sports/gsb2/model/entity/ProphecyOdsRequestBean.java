/*
 * Mutable holder for a play type and four text values (win, draw, lose, hp), stored and returned
 * exactly as set. It has the same fields as ProphecyOdsVOBean except prophecyId, and it is not
 * Serializable.
 */
package com.talvitia.sports.gsb2.model.entity;

public class ProphecyOdsRequestBean {

    private String draw;
    private String hp;
    private String lose;
    /**
     * Null until set; nothing here ties it to the other fields.
     */
    private String playType;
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

    public void setWin(String win) {
        this.win = win;
    }
}
