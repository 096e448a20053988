/*
 * Holds three parallel rule groups (ad WR, hitrow and response). Each group has a list limit, a
 * lowest threshold and a lowest weekly publish count. All values are Strings read through
 * ValueUtils.nonNullString, so any numeric comparison needs the caller to parse them. The setters
 * store raw values.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

public class MaterialRankRule {

    /**
     * The fields are named adWRList*, but their getters and setters are named WRateList*. A mapper
     * that works on fields and one that works on accessors would see different property names for
     * these three values.
     */
    private String adWRListLimit;
    private String adWRListLowestHitrate;
    private String adWRListLowestWeeklyPublish;
    private String hitrowListLimit;
    private String hitrowListLowestHitrowTimes;
    private String hitrowListLowestWeeklyPublish;
    private String responseListLimit;
    private String responseListLowestResponserate;
    private String responseListLowestWeeklyPublish;

    public String getHitrowListLimit() {
        return ValueUtils.nonNullString(hitrowListLimit);
    }

    public String getHitrowListLowestHitrowTimes() {
        return ValueUtils.nonNullString(hitrowListLowestHitrowTimes);
    }

    public String getHitrowListLowestWeeklyPublish() {
        return ValueUtils.nonNullString(hitrowListLowestWeeklyPublish);
    }

    public String getResponseListLimit() {
        return ValueUtils.nonNullString(responseListLimit);
    }

    public String getResponseListLowestResponserate() {
        return ValueUtils.nonNullString(responseListLowestResponserate);
    }

    public String getResponseListLowestWeeklyPublish() {
        return ValueUtils.nonNullString(responseListLowestWeeklyPublish);
    }

    /**
     * Reads adWRListLimit; the accessor name has no "ad" prefix.
     */
    public String getWRateListLimit() {
        return ValueUtils.nonNullString(adWRListLimit);
    }

    public String getWRateListLowestHitrate() {
        return ValueUtils.nonNullString(adWRListLowestHitrate);
    }

    public String getWRateListLowestWeeklyPublish() {
        return ValueUtils.nonNullString(adWRListLowestWeeklyPublish);
    }

    public void setHitrowListLimit(String hitrowListLimit) {
        this.hitrowListLimit = hitrowListLimit;
    }

    public void setHitrowListLowestHitrowTimes(String hitrowListLowestHitrowTimes) {
        this.hitrowListLowestHitrowTimes = hitrowListLowestHitrowTimes;
    }

    public void setHitrowListLowestWeeklyPublish(String hitrowListLowestWeeklyPublish) {
        this.hitrowListLowestWeeklyPublish = hitrowListLowestWeeklyPublish;
    }

    public void setResponseListLimit(String responseListLimit) {
        this.responseListLimit = responseListLimit;
    }

    public void setResponseListLowestResponserate(String responseListLowestResponserate) {
        this.responseListLowestResponserate = responseListLowestResponserate;
    }

    public void setResponseListLowestWeeklyPublish(String responseListLowestWeeklyPublish) {
        this.responseListLowestWeeklyPublish = responseListLowestWeeklyPublish;
    }

    /**
     * Writes adWRListLimit. Keep it paired with getWRateListLimit if either side is renamed.
     */
    public void setWRateListLimit(String adWRListLimit) {
        this.adWRListLimit = adWRListLimit;
    }

    public void setWRateListLowestHitrate(String adWRListLowestHitrate) {
        this.adWRListLowestHitrate = adWRListLowestHitrate;
    }

    public void setWRateListLowestWeeklyPublish(String adWRListLowestWeeklyPublish) {
        this.adWRListLowestWeeklyPublish = adWRListLowestWeeklyPublish;
    }
}
