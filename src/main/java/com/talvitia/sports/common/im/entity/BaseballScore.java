package com.talvitia.sports.common.im.entity;

/**
 * Baseball score push: the same fields as tennis (runs as team score, the current inning's counts
 * as current disk and game score, the batting side and the status code).
 */
public class BaseballScore extends TennisballScore {

    public BaseballScore() {
    }

    public BaseballScore(int hostTeamScore, int guestTeamScore, int hostCurrentDisk, int guestCurrentDisk,
                         String hostGameScore, String guestGameScore, int matchId, int side, int statusCode) {
        super(hostTeamScore, guestTeamScore, hostCurrentDisk, guestCurrentDisk, hostGameScore, guestGameScore,
                matchId, side, statusCode);
    }
}
