package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Basketball team statistics of one match (host and guest): field goals, three-pointers, free throws,
 * rebounds, assists, steals, blocks, turnovers, possession, fouls and timeouts left.
 */
public class BasketballStatic extends PsBean {

    @SerializedName("hostThrow")
    public int hostThrow;
    @SerializedName("guestThrow")
    public int guestThrow;
    @SerializedName("hostThrowPoint")
    public int hostThrowPoint;
    @SerializedName("guestThrowPoint")
    public int guestThrowPoint;
    @SerializedName("hostThrPntMade")
    public int hostThrPntMade;
    @SerializedName("guestThrPntMade")
    public int guestThrPntMade;
    @SerializedName("hostPnltyPoint")
    public int hostPnltyPoint;
    @SerializedName("guestPnltyPoint")
    public int guestPnltyPoint;
    @SerializedName("hostRbnd")
    public int hostRbnd;
    @SerializedName("guestRbnd")
    public int guestRbnd;
    @SerializedName("hostOffensiveRebound")
    public int hostOffensiveRebound;
    @SerializedName("guestOffensiveRebound")
    public int guestOffensiveRebound;
    @SerializedName("hostDefensiveRebound")
    public int hostDefensiveRebound;
    @SerializedName("guestDefensiveRebound")
    public int guestDefensiveRebound;
    @SerializedName("hostAssist")
    public int hostAssist;
    @SerializedName("guestAssist")
    public int guestAssist;
    @SerializedName("hostSteal")
    public int hostSteal;
    @SerializedName("guestSteal")
    public int guestSteal;
    @SerializedName("hostBlckSht")
    public int hostBlckSht;
    @SerializedName("guestBlckSht")
    public int guestBlckSht;
    @SerializedName("hostTurnover")
    public int hostTurnover;
    @SerializedName("guestTurnover")
    public int guestTurnover;
    @SerializedName("hostPossessionRate")
    public int hostPossessionRate;
    @SerializedName("guestPossessionRate")
    public int guestPossessionRate;
    @SerializedName("hostPoint")
    public int hostPoint;
    @SerializedName("guestPoint")
    public int guestPoint;
    /**
     * Boxed so the getters can hand them out; they are never null (0 when the key is absent).
     */
    @SerializedName("hostThrPnt")
    private Integer hostThrPnt = 0;
    @SerializedName("guestThrPnt")
    private Integer guestThrPnt = 0;
    @SerializedName("hostPnlty")
    private Integer hostPnlty = 0;
    @SerializedName("guestPnlty")
    private Integer guestPnlty = 0;
    @SerializedName("hostTwoPointMade")
    private int hostTwoPointMade;
    @SerializedName("guestTwoPointMade")
    private int guestTwoPointMade;
    /**
     * Null when the push carries no value; shown as "-".
     */
    @SerializedName("hostThisFoul")
    private Integer hostThisFoul;
    @SerializedName("guestThisFoul")
    private Integer guestThisFoul;
    @SerializedName("hostRemainingPause")
    private Integer hostRemainingPause;
    @SerializedName("guestRemainingPause")
    private Integer guestRemainingPause;

    public Integer getHostThrPnt() {
        return hostThrPnt;
    }

    public Integer getHostPnlty() {
        return hostPnlty;
    }

    public Integer getGuestThrPnt() {
        return guestThrPnt;
    }

    public Integer getGuestPnlty() {
        return guestPnlty;
    }

    public int getHostThrPntMade() {
        return hostThrPntMade;
    }

    public int getHostTwoPointMade() {
        return hostTwoPointMade;
    }

    public int getHostPnltyPoint() {
        return hostPnltyPoint;
    }

    public int getGuestThrPntMade() {
        return guestThrPntMade;
    }

    public int getGuestTwoPointMade() {
        return guestTwoPointMade;
    }

    public int getGuestPnltyPoint() {
        return guestPnltyPoint;
    }

    public Integer getHostThisFoul() {
        return hostThisFoul;
    }

    public Integer getHostRemainingPause() {
        return hostRemainingPause;
    }

    public Integer getGuestThisFoul() {
        return guestThisFoul;
    }

    public Integer getGuestRemainingPause() {
        return guestRemainingPause;
    }
}
