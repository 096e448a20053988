package com.talvitia.sports.common.im.entity;

/**
 * A phase change of a tennis or baseball match (set or inning label) with the score at that moment.
 */
public class PsScoreTennis {

    public PsScore pushScore;
    public String chapterDes;

    public PsScoreTennis(PsScore pushScore, String chapterDes) {
        this.pushScore = pushScore;
        this.chapterDes = chapterDes;
    }
}
