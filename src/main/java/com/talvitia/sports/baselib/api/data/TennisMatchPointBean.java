/*
 * Describes one point with the home and away point values as Strings, each paired with an int type
 * code, plus an int pointDescription; all members are plain accessors with no checks.
 */
package com.talvitia.sports.baselib.api.data;

public class TennisMatchPointBean {

    int homePointType;
    /**
     * Point values are text, so they can hold non-numeric entries and compare as strings, not
     * numbers; null means never set.
     */
    String awayPoint;
    int awayPointType;
    String homePoint;
    int pointDescription;

    public int getHomePointType() {
        return homePointType;
    }

    public void setHomePointType(int homePointType) {
        this.homePointType = homePointType;
    }

    public String getAwayPoint() {
        return awayPoint;
    }

    public void setAwayPoint(String awayPoint) {
        this.awayPoint = awayPoint;
    }

    public int getAwayPointType() {
        return awayPointType;
    }

    public void setAwayPointType(int awayPointType) {
        this.awayPointType = awayPointType;
    }

    public String getHomePoint() {
        return homePoint;
    }

    public void setHomePoint(String homePoint) {
        this.homePoint = homePoint;
    }

    public int getPointDescription() {
        return pointDescription;
    }

    public void setPointDescription(int pointDescription) {
        this.pointDescription = pointDescription;
    }
}
