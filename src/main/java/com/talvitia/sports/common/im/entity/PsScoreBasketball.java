package com.talvitia.sports.common.im.entity;

/**
 * A quarter change of a basketball match (quarter label) with the score at that moment;
 * it carries the match of that score.
 */
public class PsScoreBasketball extends PsBean {

    public PsScore pushScore;
    public String basketBallChapter;

    public PsScoreBasketball(PsScore pushScore, String basketBallChapter) {
        this.pushScore = pushScore;
        this.basketBallChapter = basketBallChapter;
        this.matchId = pushScore.matchId;
        this.sportId = pushScore.sportId;
    }
}
