package com.talvitia.sports.common.im.entity;

/**
 * A quarter change of a basketball match (quarter label) with the score at that moment.
 */
public class PsScoreBasketball {

    public PsScore pushScore;
    public String basketBallChapter;

    public PsScoreBasketball(PsScore pushScore, String basketBallChapter) {
        this.pushScore = pushScore;
        this.basketBallChapter = basketBallChapter;
    }
}
