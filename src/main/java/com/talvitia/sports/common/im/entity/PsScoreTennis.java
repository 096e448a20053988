package com.talvitia.sports.common.im.entity;

/**
 * A phase change of a tennis or baseball match (set or inning label) with the score at that moment;
 * it carries the match of that score.
 */
public class PsScoreTennis extends PsBean {

    public PsScore pushScore;
    public String chapterDes;

    public PsScoreTennis(PsScore pushScore, String chapterDes) {
        this.pushScore = pushScore;
        this.chapterDes = chapterDes;
        this.matchId = pushScore.matchId;
        this.sportId = pushScore.sportId;
    }
}
