package com.talvitia.sports.baselib.api.data;

/**
 * One row of the host/away average statistics: the two values, their bar lengths (0 to 1, the
 * larger side 1) and bar colors.
 */
public class FootballHostAwayValueBean {

    private float hostPercent;
    private String hostValue;
    private String des;
    private float awayPercent;
    private String awayValue;
    private int lineColor;
    private int startColorLeft;
    private int startColorRight;

    public FootballHostAwayValueBean(float hostPercent, String hostValue, String des, float awayPercent, String awayValue,
                                     int lineColor, int startColorLeft, int startColorRight) {
        this.hostPercent = hostPercent;
        this.hostValue = hostValue;
        this.des = des;
        this.awayPercent = awayPercent;
        this.awayValue = awayValue;
        this.lineColor = lineColor;
        this.startColorLeft = startColorLeft;
        this.startColorRight = startColorRight;
    }

    /**
     * From the two raw values: the larger side gets the full bar, the other its share of it.
     */
    public FootballHostAwayValueBean(float host, String des, float away) {
        float max = Math.max(host, away);
        this.hostPercent = max > 0 ? host / max : 0;
        this.awayPercent = max > 0 ? away / max : 0;
        this.hostValue = String.valueOf(host);
        this.awayValue = String.valueOf(away);
        this.des = des;
    }

    public float getHostPercent() {
        return hostPercent;
    }

    public String getHostValue() {
        return hostValue;
    }

    public String getDes() {
        return des;
    }

    public float getAwayPercent() {
        return awayPercent;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public int getStartColorLeft() {
        return startColorLeft;
    }

    public int getStartColorRight() {
        return startColorRight;
    }
}
