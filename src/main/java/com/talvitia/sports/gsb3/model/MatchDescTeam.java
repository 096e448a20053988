package com.talvitia.sports.gsb3.model;

/**
 * The two sides shown in the e-sports data header (names and logos, host left); showTeam says
 * whether the team row is shown.
 */
public class MatchDescTeam {
    private String leftName;
    private String leftUrl;
    private String rightName;
    private String rightUrl;
    private boolean showTeam = true;

    public MatchDescTeam(String leftName, String leftUrl, String rightName, String rightUrl) {
        this.leftName = leftName;
        this.leftUrl = leftUrl;
        this.rightName = rightName;
        this.rightUrl = rightUrl;
    }

    public String getLeftName() {
        return leftName;
    }

    public String getLeftUrl() {
        return leftUrl;
    }

    public String getRightName() {
        return rightName;
    }

    public String getRightUrl() {
        return rightUrl;
    }

    public boolean isShowTeam() {
        return showTeam;
    }
}
