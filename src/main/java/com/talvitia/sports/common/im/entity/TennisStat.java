package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Tennis match statistics (host and guest): points won on serve and return, double faults, aces,
 * first-serve and break-point conversion rates in percent.
 */
public class TennisStat extends PsBean {

    @SerializedName("hostServeScore")
    private int hostServeScore;
    @SerializedName("guestServeScore")
    private int guestServeScore;
    @SerializedName("hostServeCatchScore")
    private int hostServeCatchScore;
    @SerializedName("guestServeCatchScore")
    private int guestServeCatchScore;
    @SerializedName("hostDoubleHairMistake")
    private int hostDoubleHairMistake;
    @SerializedName("guestDoubleHairMistake")
    private int guestDoubleHairMistake;
    @SerializedName("hostServeDirectScore")
    private int hostServeDirectScore;
    @SerializedName("guestServeDirectScore")
    private int guestServeDirectScore;
    @SerializedName("hostFirstServeRate")
    private int hostFirstServeRate;
    @SerializedName("guestFirstServeRate")
    private int guestFirstServeRate;
    @SerializedName("hostBreakScore")
    private int hostBreakScore;
    @SerializedName("guestBreakCount")
    private int guestBreakCount;
    @SerializedName("hostBreakSuccessRate")
    private int hostBreakSuccessRate;
    @SerializedName("guestBreakSuccessRate")
    private int guestBreakSuccessRate;

    public int getHostServeScore() {
        return hostServeScore;
    }

    public int getGuestServeScore() {
        return guestServeScore;
    }

    public int getHostServeCatchScore() {
        return hostServeCatchScore;
    }

    public int getGuestServeCatchScore() {
        return guestServeCatchScore;
    }

    public int getHostDoubleHairMistake() {
        return hostDoubleHairMistake;
    }

    public int getGuestDoubleHairMistake() {
        return guestDoubleHairMistake;
    }

    public int getHostServeDirectScore() {
        return hostServeDirectScore;
    }

    public int getGuestServeDirectScore() {
        return guestServeDirectScore;
    }

    public int getHostFirstServeRate() {
        return hostFirstServeRate;
    }

    public int getGuestFirstServeRate() {
        return guestFirstServeRate;
    }

    public int getHostBreakScore() {
        return hostBreakScore;
    }

    public int getGuestBreakCount() {
        return guestBreakCount;
    }

    public int getHostBreakSuccessRate() {
        return hostBreakSuccessRate;
    }

    public int getGuestBreakSuccessRate() {
        return guestBreakSuccessRate;
    }
}
