/*
 * Serializable data holder for one author's profile and record: identity, avatar, counts, response
 * rates and two int label codes. Every setter stores the value as given and every getter returns
 * the field unchanged, with no parsing or defaults. String fields can therefore be null, and int
 * and boolean fields stay 0 or false until set. The attention flag is exposed through
 * isIsAttention and setIsAttention.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;

public class ProphecyAuthorVOBean implements Serializable {

    /**
     * Kept as an int here, while ProphecyListBean.RankingBean holds the same-named value as a
     * String and parses it.
     */
    private int continuousRed;
    private String createTime;
    /**
     * This count and the other count and rate fields below are kept as text, so callers must parse
     * them and handle null or non-numeric input themselves.
     */
    private String fansAmount;
    /**
     * Returned exactly as stored, unlike RankingBean.getHeadImgUrl, which turns null into an empty
     * string.
     */
    private String headImgUrl;
    private String id;
    private String informationCount;
    /**
     * Defaults to false and is read through isIsAttention, not isAttention.
     */
    private boolean isAttention;
    /**
     * Defaults to 0. If resolved with PlatformLevelLabel.getLevel, 0 matches DEFAULT, and so does
     * any code that no constant carries.
     */
    private int levelLabel;
    private String monthChampionCount;
    /**
     * One of three response rates (week, month, quarter), each stored separately with nothing
     * deriving one from another.
     */
    private String monthResponseRate;
    private String negativeNumber;
    private String newCount;
    private String nickname;
    private String personalDesc;
    /**
     * Defaults to 0. If resolved with PlatformLabel.getPlatform, 0 and every unmatched code yield
     * DEFAULT.
     */
    private int platformLabel;
    private String quarterResponseRate;
    private String redNumber;
    /**
     * Stored independently of id; nothing here ties the two together.
     */
    private String userId;
    private String weekChampionCount;
    private String weekNum;
    private String weekResponseRate;
    private String weekWin;

    public int getContinuousRed() {
        return continuousRed;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFansAmount() {
        return fansAmount;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public String getInformationCount() {
        return informationCount;
    }

    public int getLevelLabel() {
        return levelLabel;
    }

    public String getMonthChampionCount() {
        return monthChampionCount;
    }

    public String getMonthResponseRate() {
        return monthResponseRate;
    }

    public String getNegativeNumber() {
        return negativeNumber;
    }

    public String getNewCount() {
        return newCount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public int getPlatformLabel() {
        return platformLabel;
    }

    public String getQuarterResponseRate() {
        return quarterResponseRate;
    }

    public String getRedNumber() {
        return redNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getWeekChampionCount() {
        return weekChampionCount;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public String getWeekResponseRate() {
        return weekResponseRate;
    }

    public String getWeekWin() {
        return weekWin;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public void setContinuousRed(int continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFansAmount(String fansAmount) {
        this.fansAmount = fansAmount;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInformationCount(String informationCount) {
        this.informationCount = informationCount;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public void setLevelLabel(int levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setMonthChampionCount(String monthChampionCount) {
        this.monthChampionCount = monthChampionCount;
    }

    public void setMonthResponseRate(String monthResponseRate) {
        this.monthResponseRate = monthResponseRate;
    }

    public void setNegativeNumber(String negativeNumber) {
        this.negativeNumber = negativeNumber;
    }

    public void setNewCount(String newCount) {
        this.newCount = newCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public void setPlatformLabel(int platformLabel) {
        this.platformLabel = platformLabel;
    }

    public void setQuarterResponseRate(String quarterResponseRate) {
        this.quarterResponseRate = quarterResponseRate;
    }

    public void setRedNumber(String redNumber) {
        this.redNumber = redNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeekChampionCount(String weekChampionCount) {
        this.weekChampionCount = weekChampionCount;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }

    public void setWeekResponseRate(String weekResponseRate) {
        this.weekResponseRate = weekResponseRate;
    }

    public void setWeekWin(String weekWin) {
        this.weekWin = weekWin;
    }
}
