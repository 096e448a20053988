/*
 * A serializable bean for buy information. Its string getters replace null or empty values with
 * display defaults: "-" for most fields, and "0" for prophecyResult. isFinishMatch relies on that
 * "0" default. Int and boolean fields are returned raw, so unset values read as 0 or false.
 */
package com.talvitia.sports.gsb2.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 7天内的购买信息
 */

public class MtlBuyInfoBean implements Serializable {

    private String headImgUrl;
    private String userName;
    private String price;
    private String hasMoney;
    /**
     * An int, so a missing value reads as 0 and cannot be told apart from a real zero.
     */
    private int continueRed;
    private String sevenPercent;
    private String sevenNum;
    private String sevenWin;
    /**
     * Like platform below, an int that defaults to 0 when never set.
     */
    private int level;
    private int platform;
    private String matchLegName;
    private String matchHostTeamName;
    /**
     * The lowercase "g" carries into getMatchguestTeamName and setMatchguestTeamName, so the bean
     * property name is matchguestTeamName.
     */
    private String matchguestTeamName;

    private String matchTime;
    private String matchTimeRound;

    /**
     * The field name starts with "is", but its accessors are isSevenDayReturn and
     * setSevenDayReturn, so the bean property derived from them is sevenDayReturn.
     */
    private boolean isSevenDayReturn; //表示7天内返回数据
    private String prophecyResult;


    /**
     * TextUtils.isEmpty is true for both null and "", so both become "-". A blank string such as "
     * " is not empty and passes through unchanged.
     */
    private String checkNull(String s) {
        if (TextUtils.isEmpty(s)) return "-";
        else return s;
    }

    public int getContinueRed() {
        return continueRed;
    }

    public String getHasMoney() {
        return checkNull(hasMoney);
    }

    public String getHeadImgUrl() {
        return checkNull(headImgUrl);
    }

    public int getLevel() {
        return level;
    }

    public String getMatchHostTeamName() {
        return checkNull(matchHostTeamName);
    }

    public String getMatchLegName() {
        return checkNull(matchLegName);
    }

    public String getMatchTime() {
        return checkNull(matchTime);
    }

    public String getMatchTimeRound() {
        return checkNull(matchTimeRound);
    }

    public String getMatchguestTeamName() {
        return checkNull(matchguestTeamName);
    }

    public int getPlatform() {
        return platform;
    }

    public String getPrice() {
        return checkNull(price);
    }

    /**
     * The default here is "0", not "-". For example, null becomes "0", which makes isFinishMatch
     * return false.
     */
    public String getProphecyResult() {
        if (TextUtils.isEmpty(prophecyResult))
            return "0";
        else return prophecyResult;
    }

    /**
     * The same rule as checkNull, written inline: null or "" gives "-".
     */
    public String getSevenNum() {
        if (TextUtils.isEmpty(sevenNum))
            return "-";
        else return sevenNum;
    }

    public String getSevenPercent() {
        return checkNull(sevenPercent);
    }

    /**
     * The same rule as checkNull, written inline: null or "" gives "-".
     */
    public String getSevenWin() {
        if (TextUtils.isEmpty(sevenWin))
            return "-";
        else return sevenWin;
    }

    public String getUserName() {
        return checkNull(userName);
    }

    /**
     * Compares against the defaulted value, so null and "" both count as not finished. Any other
     * value counts as finished, for example "3", and also " 0", because it does not equal "0"
     * exactly.
     */
    public boolean isFinishMatch() {
        return !("0").equals(getProphecyResult());
    }

    public boolean isSevenDayReturn() {
        return isSevenDayReturn;
    }

    public void setContinueRed(int continueRed) {
        this.continueRed = continueRed;
    }

    public void setHasMoney(String hasMoney) {
        this.hasMoney = hasMoney;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMatchHostTeamName(String matchHostTeamName) {
        this.matchHostTeamName = matchHostTeamName;
    }

    public void setMatchLegName(String matchLegName) {
        this.matchLegName = matchLegName;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setMatchTimeRound(String matchTimeRound) {
        this.matchTimeRound = matchTimeRound;
    }

    public void setMatchguestTeamName(String matchguestTeamName) {
        this.matchguestTeamName = matchguestTeamName;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProphecyResult(String prophecyResult) {
        this.prophecyResult = prophecyResult;
    }

    public void setSevenDayReturn(boolean sevenDayReturn) {
        isSevenDayReturn = sevenDayReturn;
    }

    public void setSevenNum(String sevenNum) {
        this.sevenNum = sevenNum;
    }

    public void setSevenPercent(String sevenPercent) {
        this.sevenPercent = sevenPercent;
    }

    public void setSevenWin(String sevenWin) {
        this.sevenWin = sevenWin;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
