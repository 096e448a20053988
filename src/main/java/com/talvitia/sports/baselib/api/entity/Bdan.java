/*
 * Holds one score entry: scores and times as text, plus int host and guest scores, a session, a
 * total and an index_pos that orders entries.
 */
package com.talvitia.sports.baselib.api.entity;

public class Bdan implements Comparable<Bdan> {
    private String scores;
    private String times;
    private int hostScore = 0;
    private int guestScore = 0;
    private int index_pos;
    private int session = 0;
    private int total = 0;

    /**
     * Sorts ascending by index_pos: comparing index 2 with 5 gives 2 - 5 = -3, so index 2 comes
     * first, and equal indexes give 0, so a stable sort keeps their input order.
     */
    @Override
    public int compareTo(Bdan o) {
        return this.getIndex_pos() - o.getIndex_pos();
    }

    /**
     * Maps only null to "", so getScores and getTimes never return null.
     */
    private String defaultValue(String str) {
        return null == str ? "" : str;
    }


    public int getGuestScore() {
        return guestScore;
    }

    public int getHostScore() {
        return hostScore;
    }

    public int getIndex_pos() {
        return index_pos;
    }

    public String getScores() {
        return defaultValue(scores);
    }

    public int getSession() {
        return session;
    }

    public String getTimes() {
        return defaultValue(times);
    }

    public int getTotal() {
        return total;
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
    }

    public void setHostScore(int hostScore) {
        this.hostScore = hostScore;
    }

    public void setIndex_pos(int index_pos) {
        this.index_pos = index_pos;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public void setSession(int session) {
        this.session = session;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
