/*
 * A serializable list item for one recommendation: author stats, purchase and follow flags,
 * pricing, play type, and a nested match object. Unlike MtlBuyInfoBean, no getter here substitutes
 * a default. Strings may come back null, and unset ints and booleans read as 0 or false. Two flags
 * have more than one pair of accessors over the same field.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;

public class MtlRecommendPageListBean implements Serializable {

    /**
     * Ids and dates are kept as Strings and returned untouched, so a caller must handle null.
     */
    private String sportId;
    private String createdDate;
    private int soldCount;
    private int views;
    private int platformLabel;
    private String labels;
    /**
     * Read by both isIsPurchase and isPurchase, and written by both setIsPurchase and setPurchase.
     * Either naming convention binds to this same field.
     */
    private boolean isPurchase;
    /**
     * A String, unlike weekNum and weekWin, which are ints. When absent it reads as null, while
     * those ints read as 0.
     */
    private String weekResponseRate;
    private int weekNum;
    private int weekWin;
    private String userId;
    /**
     * Champion counts are ints and default to 0 when missing.
     */
    private int monthChampionCount;
    private int weekChampionCount;
    private String id;
    private int levelLabel;
    private String headImgUrl;
    /**
     * Read by isAttention and isIsAttention, and written by setAttention and setIsAttention. All
     * four accessors share this one field.
     */
    private boolean isAttention;
    private int continuousRed;
    private String matchId;
    private String title;
    private String prophecyResult;
    private String reason;
    private String nickname;
    /**
     * Returned raw. A null price is not replaced by "-" here, unlike MtlBuyInfoBean.getPrice.
     */
    private String price;//购买方案非魔推的价格字段


    /**
     * Compare it with MtlBuyInfoBean's counterpart codes in MtlBallType.PlayType using equals(); a
     * null value means no code was set.
     */
    private String playType;//方案去向    1 : 亚盘. 2: 欧赔  3: 大小
    /**
     * May be null. getMatchVO returns the stored object itself, so check it before reading match
     * fields through it.
     */
    private MtlRecommendPageMatchVOBean matchVO;


    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getPlatformLabel() {
        return platformLabel;
    }

    public void setPlatformLabel(int platformLabel) {
        this.platformLabel = platformLabel;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public boolean isIsPurchase() {
        return isPurchase;
    }

    public void setIsPurchase(boolean isPurchase) {
        this.isPurchase = isPurchase;
    }

    public String getWeekResponseRate() {
        return weekResponseRate;
    }

    public void setWeekResponseRate(String weekResponseRate) {
        this.weekResponseRate = weekResponseRate;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public int getWeekWin() {
        return weekWin;
    }

    public void setWeekWin(int weekWin) {
        this.weekWin = weekWin;
    }

    public MtlRecommendPageMatchVOBean getMatchVO() {
        return matchVO;
    }

    public void setMatchVO(MtlRecommendPageMatchVOBean matchVO) {
        this.matchVO = matchVO;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMonthChampionCount() {
        return monthChampionCount;
    }

    public void setMonthChampionCount(int monthChampionCount) {
        this.monthChampionCount = monthChampionCount;
    }

    public int getWeekChampionCount() {
        return weekChampionCount;
    }

    public void setWeekChampionCount(int weekChampionCount) {
        this.weekChampionCount = weekChampionCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevelLabel() {
        return levelLabel;
    }

    public void setLevelLabel(int levelLabel) {
        this.levelLabel = levelLabel;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    /**
     * Writes the same field as setAttention.
     */
    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * Reads the same field as isIsPurchase.
     */
    public boolean isPurchase() {
        return isPurchase;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }

    public int getContinuousRed() {
        return continuousRed;
    }

    public void setContinuousRed(int continuousRed) {
        this.continuousRed = continuousRed;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returned raw, so it may be null. MtlBuyInfoBean instead maps null or "" to "0".
     */
    public String getProphecyResult() {
        return prophecyResult;
    }

    public void setProphecyResult(String prophecyResult) {
        this.prophecyResult = prophecyResult;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
