/*
 * Receives per-match statistics for a host side and a guest side from JSON through Gson, one int
 * per figure, and exposes each through a plain getter and setter. The host and guest blocks mirror
 * each other key for key, and matchId ties the record to a match. No method computes anything:
 * rates, counts and scores are stored exactly as delivered and read back unchanged.
 */
package com.talvitia.sports.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

public class TennisMatchStatisticsBean {
    /**
     * Each annotation names the camelCase JSON key; Gson matches keys case-sensitively, so without
     * it the all-lowercase field would not bind and would stay 0.
     */
    @SerializedName("guestBreakCount")
    private int guestbreakcount;
    @SerializedName("guestBreakScore")
    private int guestbreakscore;
    /**
     * Rate fields are int, so only whole-number values fit; the class does not derive this value
     * from the break count and score.
     */
    @SerializedName("guestBreakSuccessRate")
    private int guestbreaksuccessrate;
    /**
     * Kept as a plain int with no paired count or rate field.
     */
    @SerializedName("guestDoubleHairMistake")
    private int guestdoublehairmistake;
    /**
     * Count, success and rate arrive as three separate keys; nothing here checks that the rate
     * agrees with success divided by count.
     */
    @SerializedName("guestFirstCountServe")
    private int guestfirstcountserve;
    @SerializedName("guestFirstCountServeSuccess")
    private int guestfirstcountservesuccess;
    @SerializedName("guestFirstCountServeRate")
    private int guestfirstcountserverate;
    /**
     * This group and the count group above keep their own count, success and rate; the code never
     * combines the two.
     */
    @SerializedName("guestFirstServe")
    private int guestfirstserve;
    @SerializedName("guestFirstServeSuccess")
    private int guestfirstservesuccess;
    @SerializedName("guestFirstServeRate")
    private int guestfirstserverate;
    /**
     * These three score fields are independent; the class relates none of them to another.
     */
    @SerializedName("guestServeCatchScore")
    private int guestservecatchscore;
    @SerializedName("guestServeDirectScore")
    private int guestservedirectscore;
    @SerializedName("guestServeScore")
    private int guestservescore;
    /**
     * A key absent from the JSON leaves its field at the int default 0, so 0 can mean either a
     * real zero or no data.
     */
    @SerializedName("guestTotalScore")
    private int guesttotalscore;
    /**
     * Same count, success and rate pattern as the first groups, again stored without any
     * consistency check.
     */
    @SerializedName("guestTwoCountServe")
    private int guesttwocountserve;
    @SerializedName("guestTwoCountServeSuccess")
    private int guesttwocountservesuccess;
    @SerializedName("guestTwoCountServeRate")
    private int guesttwocountserverate;
    @SerializedName("guestTwoServe")
    private int guesttwoserve;
    @SerializedName("guestTwoServeSuccess")
    private int guesttwoservesuccess;
    @SerializedName("guestTwoServeRate")
    private int guesttwoserverate;
    /**
     * The host block repeats the guest block key for key with the host prefix; adding a figure to
     * one side needs the matching field, annotation, getter and setter on the other.
     */
    @SerializedName("hostBreakCount")
    private int hostbreakcount;
    @SerializedName("hostBreakScore")
    private int hostbreakscore;
    @SerializedName("hostBreakSuccessRate")
    private int hostbreaksuccessrate;
    @SerializedName("hostDoubleHairMistake")
    private int hostdoublehairmistake;
    @SerializedName("hostFirstCountServe")
    private int hostfirstcountserve;
    @SerializedName("hostFirstCountServeSuccess")
    private int hostfirstcountservesuccess;
    @SerializedName("hostFirstCountServeRate")
    private int hostfirstcountserverate;
    @SerializedName("hostFirstServe")
    private int hostfirstserve;
    @SerializedName("hostFirstServeSuccess")
    private int hostfirstservesuccess;
    @SerializedName("hostFirstServeRate")
    private int hostfirstserverate;
    @SerializedName("hostServeCatchScore")
    private int hostservecatchscore;
    @SerializedName("hostServeDirectScore")
    private int hostservedirectscore;
    @SerializedName("hostServeScore")
    private int hostservescore;
    /**
     * Stored separately from the serve and break scores; no getter sums other fields into this
     * total.
     */
    @SerializedName("hostTotalScore")
    private int hosttotalscore;
    @SerializedName("hostTwoCountServe")
    private int hosttwocountserve;
    @SerializedName("hostTwoCountServeSuccess")
    private int hosttwocountservesuccess;
    @SerializedName("hostTwoCountServeRate")
    private int hosttwocountserverate;
    @SerializedName("hostTwoServe")
    private int hosttwoserve;
    @SerializedName("hostTwoServeSuccess")
    private int hosttwoservesuccess;
    @SerializedName("hostTwoServeRate")
    private int hosttwoserverate;
    /**
     * Match identifier from the matchId key; as an int it cannot hold null, so an absent id reads
     * as 0.
     */
    @SerializedName("matchId")
    private int matchid;

    /**
     * Getters return the raw stored ints with no scaling, unlike TeamRecentRecordData, which
     * divides its rates by 100; callers apply any formatting themselves.
     */
    public int getGuestbreakcount() {
        return guestbreakcount;
    }

    public int getGuestbreakscore() {
        return guestbreakscore;
    }

    public int getGuestbreaksuccessrate() {
        return guestbreaksuccessrate;
    }

    public int getGuestdoublehairmistake() {
        return guestdoublehairmistake;
    }

    public int getGuestfirstcountserve() {
        return guestfirstcountserve;
    }

    public int getGuestfirstcountserverate() {
        return guestfirstcountserverate;
    }

    public int getGuestfirstcountservesuccess() {
        return guestfirstcountservesuccess;
    }

    public int getGuestfirstserve() {
        return guestfirstserve;
    }

    public int getGuestfirstserverate() {
        return guestfirstserverate;
    }

    public int getGuestfirstservesuccess() {
        return guestfirstservesuccess;
    }

    public int getGuestservecatchscore() {
        return guestservecatchscore;
    }

    public int getGuestservedirectscore() {
        return guestservedirectscore;
    }

    public int getGuestservescore() {
        return guestservescore;
    }

    public int getGuesttotalscore() {
        return guesttotalscore;
    }

    public int getGuesttwocountserve() {
        return guesttwocountserve;
    }

    public int getGuesttwocountserverate() {
        return guesttwocountserverate;
    }

    public int getGuesttwocountservesuccess() {
        return guesttwocountservesuccess;
    }

    public int getGuesttwoserve() {
        return guesttwoserve;
    }

    public int getGuesttwoserverate() {
        return guesttwoserverate;
    }

    public int getGuesttwoservesuccess() {
        return guesttwoservesuccess;
    }

    /**
     * Host getters mirror the guest getters above and each reads only its own host-prefixed field.
     */
    public int getHostbreakcount() {
        return hostbreakcount;
    }

    public int getHostbreakscore() {
        return hostbreakscore;
    }

    /**
     * Returned unscaled, so a rate delivered as 67 stays 67 here.
     */
    public int getHostbreaksuccessrate() {
        return hostbreaksuccessrate;
    }

    public int getHostdoublehairmistake() {
        return hostdoublehairmistake;
    }

    public int getHostfirstcountserve() {
        return hostfirstcountserve;
    }

    public int getHostfirstcountserverate() {
        return hostfirstcountserverate;
    }

    public int getHostfirstcountservesuccess() {
        return hostfirstcountservesuccess;
    }

    public int getHostfirstserve() {
        return hostfirstserve;
    }

    public int getHostfirstserverate() {
        return hostfirstserverate;
    }

    public int getHostfirstservesuccess() {
        return hostfirstservesuccess;
    }

    public int getHostservecatchscore() {
        return hostservecatchscore;
    }

    public int getHostservedirectscore() {
        return hostservedirectscore;
    }

    public int getHostservescore() {
        return hostservescore;
    }

    public int getHosttotalscore() {
        return hosttotalscore;
    }

    public int getHosttwocountserve() {
        return hosttwocountserve;
    }

    public int getHosttwocountserverate() {
        return hosttwocountserverate;
    }

    public int getHosttwocountservesuccess() {
        return hosttwocountservesuccess;
    }

    public int getHosttwoserve() {
        return hosttwoserve;
    }

    public int getHosttwoserverate() {
        return hosttwoserverate;
    }

    public int getHosttwoservesuccess() {
        return hosttwoservesuccess;
    }

    /**
     * The getter keeps the lowercase field spelling, getMatchid, not the matchId key spelling.
     */
    public int getMatchid() {
        return matchid;
    }

    /**
     * Gson fills fields by reflection without calling setters, so these serve only code that
     * builds or edits a bean after parsing; no value set here is validated.
     */
    public void setGuestbreakcount(int guestbreakcount) {
        this.guestbreakcount = guestbreakcount;
    }

    public void setGuestbreakscore(int guestbreakscore) {
        this.guestbreakscore = guestbreakscore;
    }

    /**
     * Accepts any int, including negatives or values above 100; no range is enforced for rates.
     */
    public void setGuestbreaksuccessrate(int guestbreaksuccessrate) {
        this.guestbreaksuccessrate = guestbreaksuccessrate;
    }

    public void setGuestdoublehairmistake(int guestdoublehairmistake) {
        this.guestdoublehairmistake = guestdoublehairmistake;
    }

    public void setGuestfirstcountserve(int guestfirstcountserve) {
        this.guestfirstcountserve = guestfirstcountserve;
    }

    public void setGuestfirstcountserverate(int guestfirstcountserverate) {
        this.guestfirstcountserverate = guestfirstcountserverate;
    }

    public void setGuestfirstcountservesuccess(int guestfirstcountservesuccess) {
        this.guestfirstcountservesuccess = guestfirstcountservesuccess;
    }

    public void setGuestfirstserve(int guestfirstserve) {
        this.guestfirstserve = guestfirstserve;
    }

    public void setGuestfirstserverate(int guestfirstserverate) {
        this.guestfirstserverate = guestfirstserverate;
    }

    public void setGuestfirstservesuccess(int guestfirstservesuccess) {
        this.guestfirstservesuccess = guestfirstservesuccess;
    }

    public void setGuestservecatchscore(int guestservecatchscore) {
        this.guestservecatchscore = guestservecatchscore;
    }

    public void setGuestservedirectscore(int guestservedirectscore) {
        this.guestservedirectscore = guestservedirectscore;
    }

    public void setGuestservescore(int guestservescore) {
        this.guestservescore = guestservescore;
    }

    public void setGuesttotalscore(int guesttotalscore) {
        this.guesttotalscore = guesttotalscore;
    }

    public void setGuesttwocountserve(int guesttwocountserve) {
        this.guesttwocountserve = guesttwocountserve;
    }

    /**
     * Rate setters do not recompute from counts, nor do count setters recompute the rate.
     */
    public void setGuesttwocountserverate(int guesttwocountserverate) {
        this.guesttwocountserverate = guesttwocountserverate;
    }

    public void setGuesttwocountservesuccess(int guesttwocountservesuccess) {
        this.guesttwocountservesuccess = guesttwocountservesuccess;
    }

    public void setGuesttwoserve(int guesttwoserve) {
        this.guesttwoserve = guesttwoserve;
    }

    public void setGuesttwoserverate(int guesttwoserverate) {
        this.guesttwoserverate = guesttwoserverate;
    }

    public void setGuesttwoservesuccess(int guesttwoservesuccess) {
        this.guesttwoservesuccess = guesttwoservesuccess;
    }

    /**
     * Host setters mirror the guest setters above, each writing only the matching host-prefixed
     * field.
     */
    public void setHostbreakcount(int hostbreakcount) {
        this.hostbreakcount = hostbreakcount;
    }

    public void setHostbreakscore(int hostbreakscore) {
        this.hostbreakscore = hostbreakscore;
    }

    public void setHostbreaksuccessrate(int hostbreaksuccessrate) {
        this.hostbreaksuccessrate = hostbreaksuccessrate;
    }

    public void setHostdoublehairmistake(int hostdoublehairmistake) {
        this.hostdoublehairmistake = hostdoublehairmistake;
    }

    public void setHostfirstcountserve(int hostfirstcountserve) {
        this.hostfirstcountserve = hostfirstcountserve;
    }

    public void setHostfirstcountserverate(int hostfirstcountserverate) {
        this.hostfirstcountserverate = hostfirstcountserverate;
    }

    public void setHostfirstcountservesuccess(int hostfirstcountservesuccess) {
        this.hostfirstcountservesuccess = hostfirstcountservesuccess;
    }

    public void setHostfirstserve(int hostfirstserve) {
        this.hostfirstserve = hostfirstserve;
    }

    /**
     * Overwrites only the rate; the paired count and success fields keep their earlier values.
     */
    public void setHostfirstserverate(int hostfirstserverate) {
        this.hostfirstserverate = hostfirstserverate;
    }

    public void setHostfirstservesuccess(int hostfirstservesuccess) {
        this.hostfirstservesuccess = hostfirstservesuccess;
    }

    public void setHostservecatchscore(int hostservecatchscore) {
        this.hostservecatchscore = hostservecatchscore;
    }

    public void setHostservedirectscore(int hostservedirectscore) {
        this.hostservedirectscore = hostservedirectscore;
    }

    public void setHostservescore(int hostservescore) {
        this.hostservescore = hostservescore;
    }

    /**
     * Changing the total does not touch the serve or break score fields, and the reverse holds
     * too; keep them consistent by hand if edited.
     */
    public void setHosttotalscore(int hosttotalscore) {
        this.hosttotalscore = hosttotalscore;
    }

    public void setHosttwocountserve(int hosttwocountserve) {
        this.hosttwocountserve = hosttwocountserve;
    }

    public void setHosttwocountserverate(int hosttwocountserverate) {
        this.hosttwocountserverate = hosttwocountserverate;
    }

    public void setHosttwocountservesuccess(int hosttwocountservesuccess) {
        this.hosttwocountservesuccess = hosttwocountservesuccess;
    }

    public void setHosttwoserve(int hosttwoserve) {
        this.hosttwoserve = hosttwoserve;
    }

    public void setHosttwoserverate(int hosttwoserverate) {
        this.hosttwoserverate = hosttwoserverate;
    }

    public void setHosttwoservesuccess(int hosttwoservesuccess) {
        this.hosttwoservesuccess = hosttwoservesuccess;
    }

    /**
     * Replacing the id relabels the whole record; no other field in the bean refers to it.
     */
    public void setMatchid(int matchid) {
        this.matchid = matchid;
    }
}
