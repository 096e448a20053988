/*
 * Response model for a ranked list of authors. It extends ResponseListBean typed with the nested
 * RankingBean, and each JSON entry is bound to RankingBean fields through Gson @SerializedName.
 * RankingBean adds null-safe getters for text fields and an int parse of continuousRed. It also
 * has two pairs of accessors whose names differ from the fields they touch: NegativeNumber uses
 * lostCount and WRate uses adWR.
 */
package com.talvitia.sports.gsb2.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.data.bean.ResponseListBean;

/**
 * 专家排行榜
 **/
public class ProphecyListBean extends ResponseListBean<ProphecyListBean.RankingBean> {

    /**
     * Fields are public, so code that reads them directly skips the null handling in the getters.
     */
    public static class RankingBean {
        /**
         * The "RESPONSE" initializer applies when Gson builds the object through this class's
         * no-arg constructor, and it stays unless the JSON carries a type key.
         */
        @SerializedName("type")
        public String type = "RESPONSE";
        @SerializedName("userId")
        public String userId;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("headImgUrl")
        public String headImgUrl;
        @SerializedName("personalDesc")
        public String personalDesc;
        /**
         * A missing key leaves this int at 0, and the same holds for the other int fields below.
         */
        @SerializedName("platformLabel")
        public int platformLabel;
        @SerializedName("levelLabel")
        public int levelLabel;
        /**
         * Held as a String, so getContinuousRed and getContinuousRedStr can disagree on odd input.
         */
        @SerializedName("continuousRed")
        public String continuousRed;
        @SerializedName("maxStreakCount")
        public int maxStreakCount;

        /**
         * 平均胜率
         */
        @SerializedName("adWR")
        public String adWR;


        /**
         * 平均响应率
         */
        @SerializedName("responseRate")
        public String responseRate;
        @SerializedName("monthChampionCount")
        public int monthChampionCount;
        @SerializedName("weekChampionCount")
        public int weekChampionCount;
        @SerializedName("newCount")
        public int newCount;
        @SerializedName("winCount")
        public int winCount;
        @SerializedName("lostCount")
        public int lostCount;
        @SerializedName("sumCount")
        public String sumCount;

        /**
         * 走水
         */
        @SerializedName("drawCount")
        public String drawCount;
        @SerializedName("isAttention")
        public boolean isAttention;


        /**
         * Returns 0 for null, "" or any text that does not parse. For example, "5" gives 5, while
         * "3.5" or "abc" hit the catch and give 0.
         */
        public int getContinuousRed() {
            if (TextUtils.isEmpty(continuousRed)) {
                return 0;
            }

            try {
                return Integer.parseInt(continuousRed);
            }catch (Exception e){
                return 0;
            }
        }

        /**
         * Only null or "" become "0"; any other text passes through, so "abc" yields "abc" here
         * while getContinuousRed gives 0.
         */
        public String getContinuousRedStr(){
            if (TextUtils.isEmpty(continuousRed)) {
                return "0";
            }
            return continuousRed;
        }

        /**
         * Turns only null into ""; an empty string is returned as it is.
         */
        private String defaultValue(String item) {
            if (null == item) {
                return "";
            } else {
                return item;
            }
        }

        public String getHeadImgUrl() {
            return defaultValue(headImgUrl);
        }

        public int getLevelLabel() {
            return levelLabel;
        }

        public int getMaxStreakCount() {
            return maxStreakCount;
        }

        public int getMonthChampionCount() {
            return monthChampionCount;
        }

        /**
         * Reads lostCount, the field bound to the JSON key "lostCount".
         */
        public int getNegativeNumber() {
            return lostCount;
        }

        public int getNewCount() {
            return newCount;
        }

        public String getNickname() {
            return defaultValue(nickname);
        }

        public String getPersonalDesc() {
            // Has no null default, unlike the nickname and avatar getters.
            return personalDesc;
        }

        public int getPlatformLabel() {
            return platformLabel;
        }

        public String getResponseRate() {
            return defaultValue(responseRate);
        }

        public String getSumCount() {
            // Goes through ValueUtils.nonNullString rather than defaultValue.
            return ValueUtils.nonNullString(sumCount);
        }

        public String getUserId() {
            return defaultValue(userId);
        }

        /**
         * Reads adWR, the field behind the JSON key "adWR".
         */
        public String getWRate() {
            return defaultValue(adWR);
        }

        public int getWeekChampionCount() {
            return weekChampionCount;
        }

        public int getWinCount() {
            return winCount;
        }

        public boolean isAttention() {
            return isAttention;
        }

        /**
         * These setters write the public fields directly, with no checks.
         */
        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public void setContinuousRed(String continuousRed) {
            this.continuousRed = continuousRed;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setLevelLabel(int levelLabel) {
            this.levelLabel = levelLabel;
        }

        public void setMaxStreakCount(int maxStreakCount) {
            this.maxStreakCount = maxStreakCount;
        }

        public void setMonthChampionCount(int monthChampionCount) {
            this.monthChampionCount = monthChampionCount;
        }

        /**
         * Writes lostCount, so getNegativeNumber and the public lostCount field both see the
         * change.
         */
        public void setNegativeNumber(int negativeNumber) {
            this.lostCount = negativeNumber;
        }

        public void setNewCount(int newCount) {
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

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setSumCount(String sumCount) {
            this.sumCount = sumCount;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWRate(String WRate) {
            this.adWR = WRate;
        }

        public void setWeekChampionCount(int weekChampionCount) {
            this.weekChampionCount = weekChampionCount;
        }

        public void setWinCount(int winCount) {
            this.winCount = winCount;
        }
    }

}
