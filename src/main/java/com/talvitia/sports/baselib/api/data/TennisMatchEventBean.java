/*
 * Groups a game number with its score snapshot and list of point entries; the getters return the
 * stored objects themselves, so changes made through them alter this bean.
 */
package com.talvitia.sports.baselib.api.data;

import java.util.List;

public class TennisMatchEventBean {

    int game;
    TennisMatchEventBeanScore score;
    List<TennisMatchPointBean> points;

    public int getGame() {
        return game;
    }

    public void setGame(int game) {
        this.game = game;
    }

    public TennisMatchEventBeanScore getScore() {
        return score;
    }

    public void setScore(TennisMatchEventBeanScore score) {
        this.score = score;
    }

    public List<TennisMatchPointBean> getPoints() {
        return points;
    }

    public void setPoints(List<TennisMatchPointBean> points) {
        this.points = points;
    }
}
