/*
 * Holds one pro's profile and record. Every field except the follow flag is a String, so even
 * values named as counts or rates are read and written as text. Each String getter passes its
 * field through defaultValue, so callers get "" instead of null, and the setters store values
 * unchanged.
 */
package com.talvitia.sports.gsb2.model.entity;

public class HotPro {
    private String userId;
    private String id;
    private String informationCount;
    private String personalDesc;
    private String continuousRed;
    private String weekResponseRate;

    private String monthResponseRate;
    private String headImgUrl;
    private String nickname;
    private String negativeNumber;
    private String quarterResponseRate;
    private String createTime;
    /**
     * This is the only primitive field. It is false until set, and defaultValue does not apply to
     * it.
     */
    private boolean isAttention;
    private String redNumber;
    private String fansAmount;

    /**
     * Replaces null with "" and leaves every other string as it is. An unset redNumber therefore
     * reads as "", while "12" reads as "12". A caller that turns these into numbers still has to
     * handle the empty string, for example with Integer.parseInt.
     */
    private String defaultValue(String msg) {
        return msg == null ? "" : msg;
    }

    public String getContinuousRed() {
        return defaultValue(continuousRed);
    }

    public String getCreateTime() {
        return defaultValue(createTime);
    }

    public String getFansAmount() {
        return defaultValue(fansAmount);
    }

    public String getHeadImgUrl() {
        return defaultValue(headImgUrl);
    }

    public String getId() {
        return defaultValue(id);
    }

    public String getInformationCount() {
        return defaultValue(informationCount);
    }

    public String getMonthResponseRate() {
        return defaultValue(monthResponseRate);
    }

    public String getNegativeNumber() {
        return defaultValue(negativeNumber);
    }

    public String getNickname() {
        return defaultValue(nickname);
    }

    public String getPersonalDesc() {
        return defaultValue(personalDesc);
    }

    public String getQuarterResponseRate() {
        return defaultValue(quarterResponseRate);
    }

    public String getRedNumber() {
        return defaultValue(redNumber);
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public String getWeekResponseRate() {
        return defaultValue(weekResponseRate);
    }

    /**
     * Returns the raw boolean. No null case can arise because the field is primitive.
     */
    public boolean isAttention() {
        return isAttention;
    }

    /**
     * The setter drops the "is" prefix of the field name, so the property reads as attention.
     */
    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setContinuousRed(String continuousRed) {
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

    public void setMonthResponseRate(String monthResponseRate) {
        this.monthResponseRate = monthResponseRate;
    }

    public void setNegativeNumber(String negativeNumber) {
        this.negativeNumber = negativeNumber;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public void setQuarterResponseRate(String quarterResponseRate) {
        this.quarterResponseRate = quarterResponseRate;
    }

    /**
     * As with every setter here, null is stored as given, and getRedNumber later turns it into "".
     */
    public void setRedNumber(String redNumber) {
        this.redNumber = redNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeekResponseRate(String weekResponseRate) {
        this.weekResponseRate = weekResponseRate;
    }
}
